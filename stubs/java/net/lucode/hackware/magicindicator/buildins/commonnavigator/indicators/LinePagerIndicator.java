// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from this app's callers:
// a line at the bottom under the current title, sliding between titles as the pager scrolls; as
// wide as the title, or lineWidth in MODE_EXACTLY.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float lineWidth;
    private final float lineHeight;
    private List<View> titleViews = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setColors(Integer... colors) {
        // Only the first colour is used, while MagicIndicator's LinePagerIndicator blends between
        // the given colours from title to title.
        paint.setColor(colors[0]);
    }

    @Override
    public void onTitlesProvided(List<View> titleViews) {
        this.titleViews = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = titleViews.size();
        if (count == 0) return;
        View current = titleViews.get(Math.max(0, Math.min(position, count - 1)));
        View next = titleViews.get(Math.max(0, Math.min(position + 1, count - 1)));
        float left = edge(current, true) + (edge(next, true) - edge(current, true)) * positionOffset;
        float right = edge(current, false) + (edge(next, false) - edge(current, false)) * positionOffset;
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    private float edge(View title, boolean left) {
        // Any mode but MODE_EXACTLY spans the whole title, so the library's wrap-content mode,
        // which fits the text, is not reproduced.
        if (mode != MODE_EXACTLY) return left ? title.getLeft() : title.getRight();
        float center = (title.getLeft() + title.getRight()) / 2f;
        return left ? center - lineWidth / 2 : center + lineWidth / 2;
    }
}
