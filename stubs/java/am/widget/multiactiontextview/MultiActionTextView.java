// Stand-in for MultiActionTextView (am.widget.multiactiontextview), written from this app's
// callers: a TextView showing text with clickable spans.
package am.widget.multiactiontextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class MultiActionTextView extends TextView {
    public MultiActionTextView(Context context) {
        super(context);
    }

    public MultiActionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(CharSequence text, MultiActionClickableSpan[] spans) {
        SpannableString spannable = new SpannableString(text);
        for (MultiActionClickableSpan span : spans) {
            spannable.setSpan(span, span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannable);
    }
}
