package com.welroza.akramedia.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView whose measured size is taken from its parent's measure specs rather than from the
 * video.
 */
public class FullScreenVideoView extends VideoView{

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // Runs first so the view's own measuring still happens; the call below then replaces its
        // result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Use the given measure specs as the measured size instead of the video's aspect ratio
        setMeasuredDimension(widthMeasureSpec,heightMeasureSpec);
    }
}
