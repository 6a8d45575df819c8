/*
 * An EditText that rejects emoji input and caps its text at 100 characters. A TextWatcher saves
 * the text before each change. When a change adds two or more characters, the added tail is
 * scanned, and if it is flagged, the old text is restored and a toast is shown. Text over the
 * limit is then cut back.
 */
package com.common.widget.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ToastUtils;
import com.common.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContainsEmojiEditText extends androidx.appcompat.widget.AppCompatEditText {
    private Context mContext;
    /**
     * The character limit enforced in onTextChanged; it is also formatted into the over-limit
     * toast.
     */
    private int maxLength = 100;
    private String inputAfterText;
    private boolean resetText;
    private int cursorPos;

    public ContainsEmojiEditText(Context context) {
        super(context);
        mContext = context;
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initEditText();
    }

    private void initEditText() {
        addTextChangedListener(watcher);
    }

    /**
     * Field initialisers run before constructor bodies, so this watcher already exists when
     * initEditText registers it.
     */
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable arg0) {


        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            cursorPos = getSelectionEnd();
            inputAfterText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the tail past the old length is checked, which treats the new characters as
            // appended at the end.
            if (s.length() - inputAfterText.length() >= 2) {//EMOJI 表情 ,2字节
                String emojiStr = s.subSequence(inputAfterText.length(), s.length()).toString();
                if (containsEmoji(emojiStr)) {
                    Toast.makeText(mContext, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                    // The watcher is detached around setText so the restore does not re-enter
                    // onTextChanged; inside this anonymous class, this is the same object as
                    // watcher.
                    removeTextChangedListener(watcher);
                    setText(inputAfterText);
                    addTextChangedListener(this);
                    setSelection(getText().length());
                }
            }

            if (getText().toString().length() > maxLength) {
                ToastUtils.showShort(String.format(mContext.getString(R.string.toast_text_input_ulv), maxLength));
                removeTextChangedListener(watcher);
                // For example, pasting text that brings the total to 120 characters keeps only the
                // first 100.
                setText(getText().toString().subSequence(0, maxLength));
                addTextChangedListener(this);
            }

        }

    };

    /**
     * 检测是否有emoji表情
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }


    public boolean isEmoji(String emojinStr) {
        String regex = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        Pattern pattern = Pattern.compile(regex, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(emojinStr);
        return matcher.find();
    }

    /**
     * 返回 true 表示该字符是普通字符,不是Emoji
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // The accepted chars are NUL, tab, newline, carriage return, 0x20 through 0xD7FF and
        // 0xE000 through 0xFFFD. UTF-16 surrogate halves fall outside these ranges, so any
        // surrogate pair, as used by most emoji, makes containsEmoji return true.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

}
