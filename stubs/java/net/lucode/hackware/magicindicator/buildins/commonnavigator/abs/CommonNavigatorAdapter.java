// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from this app's callers:
// what a CommonNavigator asks for: the tab count, each tab's title view and the indicator (or null).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
