/*
 * FrameLayout that inflates view_empty_state into itself and lets callers set its picture and its
 * two texts.
 */
package com.zenrorio.smarthome.views.emptyState;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrorio.smarthome.R;

/**
 * Picture, title and subtitle shown where a list has nothing yet.
 */
public class EmptyStateView extends FrameLayout {

    private ImageView image;
    private TextView title;
    private TextView subTitle;

    public EmptyStateView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public EmptyStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptyStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors call this, so the view gets its children whether it is made in code
     * or from XML; attachToRoot true puts the inflated layout under this FrameLayout, which is why
     * findViewById finds the children right away.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_empty_state, this, true);
        image = findViewById(R.id.image);
        title = findViewById(R.id.title);
        subTitle = findViewById(R.id.subTitle);
    }

    /**
     * The setters write only into the views found in init and can be called any time after
     * construction.
     */
    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setSubtitleText(String text) {
        subTitle.setText(text);
    }

    public void setImage(@DrawableRes int drawableId) {
        image.setImageResource(drawableId);
    }
}
