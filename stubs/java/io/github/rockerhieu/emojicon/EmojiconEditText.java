/*
 * Small replacement for the emojicon library (io.github.rockerhieu.emojicon), which the registry does not serve: only the members this app
 * calls, doing their work.
 */
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An edit field whose emoji the platform's own emoji font draws.
 */
public class EmojiconEditText extends EditText {
    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
