/*
 * An ImageView that is always as tall as it is wide.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView{
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After the normal measurement, the height is replaced by the width, so a result of 300 by
        // 120 becomes 300 by 300 and the height spec is ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //Snap to width
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
