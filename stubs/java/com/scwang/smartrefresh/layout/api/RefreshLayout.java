// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);
}
