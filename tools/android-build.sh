#!/usr/bin/env bash
# Unpacks the AARs Maven copied, puts their classes on the class path, runs Debian's aapt over the app's and the
# AARs' resources (R classes and resources.ap_), and writes Robolectric's test_config.properties.
# Usage: android-build.sh BUILD_DIR (run by maven-antrun-plugin in generate-sources).
set -euo pipefail
B=$1
P=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk

unpack() { # AAR folder, classes destination
  for aar in "$B/$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$B/aar/$(basename "$aar" .aar)"
    if [ ! -e "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
      done
      touch "$d/.done"
    fi
  done
}
mkdir -p "$B/classes" "$B/test-classes"
unpack aars "$B/classes"
unpack test-aars "$B/test-classes"

# Nothing to do when no resource is newer than the last resource package.
if [ -e "$B/resources.ap_" ] && [ -z "$(find "$P/src/main/res" "$P/src/main/AndroidManifest.xml" -newer "$B/resources.ap_" | head -1)" ]; then
  changed=false
else
  changed=true
fi

# Library resources, fixed on copies where aapt 1 rejects them; material and appcompat first.
res=() pkgs=()
for aar in "$B"/aars/material-*.aar "$B"/aars/appcompat-*.aar "$B"/aars/*.aar; do
  n=$(basename "$aar" .aar); d="$B/aar/$n"
  [ -d "$d/res" ] || continue
  [[ " ${res[*]} " == *" $B/aar-res/$n "* ]] && continue
  if [ ! -e "$B/aar-res/$n.done" ]; then
    rm -rf "$B/aar-res/$n"; mkdir -p "$B/aar-res"; cp -r "$d/res" "$B/aar-res/$n"
    find "$B/aar-res/$n" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
      -e 's#(<attr[^>]*name="android:[^"]*")([^>]*) format="[^"]*"#\1\2#g' {} +
    find "$B/aar-res/$n" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    touch "$B/aar-res/$n.done"
  fi
  res+=(-S "$B/aar-res/$n")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

mkdir -p "$B/generated-sources/r" "$B/assets"
[ -d "$P/src/main/assets" ] && cp -r "$P/src/main/assets/." "$B/assets/"
if $changed; then
  # Written beside and moved in place, so a build running at the same time never reads half a file.
  tmp=$(mktemp -d "$B/aapt.XXXXXX"); mkdir -p "$tmp/r"
  aapt package -f -m --auto-add-overlay -M "$P/src/main/AndroidManifest.xml" -S "$P/src/main/res" "${res[@]}" \
    -A "$B/assets" -I "$FW" --extra-packages "$extra" -J "$tmp/r" -F "$tmp/resources.ap_"
  cp -r "$tmp/r/." "$B/generated-sources/r/"
  mv -f "$tmp/resources.ap_" "$B/resources.ap_"
  rm -rf "$tmp"
fi

mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_merged_assets=$B/assets
android_resource_apk=$B/resources.ap_
android_custom_package=com.example.tmapp
EOF
