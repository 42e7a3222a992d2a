/*
 * Sends clicks on the header, the footer and one view per adapter item, all held in the scroll
 * view's single child, to one OnMenuClickListener. onFinishInflate hooks up the header and footer
 * once the layout is inflated; setAdapter then builds the option views and puts them between the
 * two. A listener must be set before the first click, because the handlers call it without a
 * check.
 */
package sparkle.celebrityapps.navigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ScrollView;

/**
 * A scrolling menu whose only child holds the header (first) and the footer (second); the
 * adapter's options go between them.
 */
public class DuoMenuView extends ScrollView {

    public interface OnMenuClickListener {
        void onFooterClicked();

        void onHeaderClicked();

        void onOptionClicked(int position, Object objectClicked);
    }

    private OnMenuClickListener listener;

    public DuoMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The scroll view's only child must be a ViewGroup.
     */
    private ViewGroup items() {
        return (ViewGroup) getChildAt(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // At this point only the inflated children exist, so the header sits at index 0 and the
        // footer at index 1.
        items().getChildAt(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHeaderClicked();
            }
        });
        items().getChildAt(1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFooterClicked();
            }
        });
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void setAdapter(final Adapter adapter) {
        // Each call adds options; a second call adds another set after the first one.
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy lets each click handler keep its own index.
            final int position = i;
            // A null convertView means the adapter builds a new view for each position.
            View option = adapter.getView(position, null, items());
            option.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOptionClicked(position, adapter.getItem(position));
                }
            });
            // With 1 + position the header stays at 0 and the footer moves to the end: three
            // options land at 1, 2 and 3, and the footer at 4.
            items().addView(option, 1 + position);
        }
    }
}
