/*
 * Wires a MerchantInfoActivity to its layout. Each view is looked up by id under a root view, cast
 * to the type of the matching activity field and stored there. Ten of these views also get a click
 * listener that forwards to the activity's OnClick. The constructor must run after the activity's
 * content view is set, since every lookup is required and fails if its id is absent. unbind
 * reverses the work once: it nulls the activity fields, detaches the listeners and drops its own
 * references, and a second call throws.
 */
package com.example.tmapp.activity.Claim;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.example.tmapp.view.RoundedImageView;

public class MerchantInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, so it also marks that the bindings were already
   * cleared.
   */
  private MerchantInfoActivity target;

  /**
   * The ten view7f… fields keep only the clickable views, so that unbind can still detach their
   * listeners after the activity's own fields are nulled.
   */
  private View view7f09005d;

  private View view7f090353;

  private View view7f09006b;

  private View view7f090067;

  private View view7f090068;

  private View view7f090097;

  private View view7f090093;

  private View view7f090094;

  private View view7f090255;

  private View view7f090256;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole activity
   * layout.
   */
  public MerchantInfoActivity_ViewBinding(MerchantInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first missing or wrongly typed view, which leaves
   * the activity only partly bound.
   */
  public MerchantInfoActivity_ViewBinding(final MerchantInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description text is what the failure message reports when this id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    // castView checks that the found view is a LinearLayout; a view of another class under this id
    // throws instead of being assigned.
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view7f09005d = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten clickable views call the same OnClick with the clicked view, so the activity
        // must tell them apart by view id; each listener also captures target.
        target.OnClick(clicked);
      }
    });
    // A view without a click binding uses findRequiredViewAsType, which finds and casts in one
    // step and stores the view only in the activity field.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", RoundedImageView.class);
    target.infoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'infoName'", TextView.class);
    target.infoContent = Utils.findRequiredViewAsType(source, R.id.info_content, "field 'infoContent'", TextView.class);
    target.infoAddress = Utils.findRequiredViewAsType(source, R.id.info_address, "field 'infoAddress'", TextView.class);
    target.info_add_role = Utils.findRequiredViewAsType(source, R.id.info_add_role, "field 'info_add_role'", TextView.class);
    target.leiInfoText = Utils.findRequiredViewAsType(source, R.id.lei_info_text, "field 'leiInfoText'", TextView.class);
    target.fuleiInfoText = Utils.findRequiredViewAsType(source, R.id.fulei_info_text, "field 'fuleiInfoText'", TextView.class);
    target.scanImg = Utils.findRequiredViewAsType(source, R.id.scan_img, "field 'scanImg'", ImageView.class);
    // Only the field is set here; this binding attaches no adapter to the RecyclerView.
    target.deviceInfo = Utils.findRequiredViewAsType(source, R.id.device_info, "field 'deviceInfo'", RecyclerView.class);
    target.noneDeviceInfo = Utils.findRequiredViewAsType(source, R.id.none_device_info, "field 'noneDeviceInfo'", TextView.class);
    // From here to look_cfs_img, each clickable view repeats the same four steps: find it, cast it
    // into its field, remember it in its view7f… field, and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.scan_text, "field 'scanText' and method 'OnClick'");
    target.scanText = Utils.castView(view, R.id.scan_text, "field 'scanText'", TextView.class);
    view7f090353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.blis_start_time, "field 'blisStartTime' and method 'OnClick'");
    target.blisStartTime = Utils.castView(view, R.id.blis_start_time, "field 'blisStartTime'", TextView.class);
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.blis_end_time, "field 'blisEndTime' and method 'OnClick'");
    target.blisEndTime = Utils.castView(view, R.id.blis_end_time, "field 'blisEndTime'", TextView.class);
    view7f090067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.blis_img, "field 'blisImg' and method 'OnClick'");
    target.blisImg = Utils.castView(view, R.id.blis_img, "field 'blisImg'", ImageView.class);
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cfs_start_time, "field 'cfsStartTime' and method 'OnClick'");
    target.cfsStartTime = Utils.castView(view, R.id.cfs_start_time, "field 'cfsStartTime'", TextView.class);
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cfs_end_time, "field 'cfsEndTime' and method 'OnClick'");
    target.cfsEndTime = Utils.castView(view, R.id.cfs_end_time, "field 'cfsEndTime'", TextView.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cfs_img, "field 'cfsImg' and method 'OnClick'");
    target.cfsImg = Utils.castView(view, R.id.cfs_img, "field 'cfsImg'", ImageView.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_blis_img, "field 'look_blis_img' and method 'OnClick'");
    target.look_blis_img = Utils.castView(view, R.id.look_blis_img, "field 'look_blis_img'", LinearLayout.class);
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_cfs_img, "field 'look_cfs_img' and method 'OnClick'");
    target.look_cfs_img = Utils.castView(view, R.id.look_cfs_img, "field 'look_cfs_img'", LinearLayout.class);
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The remaining views are display-only and take no listener, so unbind only nulls their
    // fields.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.blis_day_time = Utils.findRequiredViewAsType(source, R.id.blis_day_time, "field 'blis_day_time'", TextView.class);
    target.cfs_day_time = Utils.findRequiredViewAsType(source, R.id.cfs_day_time, "field 'cfs_day_time'", TextView.class);
  }

  /**
   * Call this at most once; a repeat call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MerchantInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the rest, a failure partway through still leaves the
    // binding marked as cleared.
    this.target = null;

    // All 24 activity fields set in the constructor are nulled here.
    target.backImg = null;
    target.contentText = null;
    target.headImg = null;
    target.infoName = null;
    target.infoContent = null;
    target.infoAddress = null;
    target.info_add_role = null;
    target.leiInfoText = null;
    target.fuleiInfoText = null;
    target.scanImg = null;
    target.deviceInfo = null;
    target.noneDeviceInfo = null;
    target.scanText = null;
    target.blisStartTime = null;
    target.blisEndTime = null;
    target.blisImg = null;
    target.cfsStartTime = null;
    target.cfsEndTime = null;
    target.cfsImg = null;
    target.look_blis_img = null;
    target.look_cfs_img = null;
    target.scroll_view = null;
    target.blis_day_time = null;
    target.cfs_day_time = null;

    // The listeners are removed because each one holds the captured activity, and leaving them on
    // live views would keep that activity reachable.
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f090353.setOnClickListener(null);
    view7f090353 = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
  }
}
