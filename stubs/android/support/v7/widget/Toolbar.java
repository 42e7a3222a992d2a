// Stand-in for appcompat's Toolbar (not served here): the platform Toolbar under appcompat's name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Appcompat's Toolbar extends ViewGroup, not the platform Toolbar as here.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
