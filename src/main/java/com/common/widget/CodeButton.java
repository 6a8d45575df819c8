/*
 * Shows a fixed five-second countdown on the button. startTimer disables the button and starts a
 * TimeCount that is created lazily and then reused. Each tick writes the remaining whole seconds,
 * and the finish re-enables the button and restores the text captured when it was constructed.
 * endTimer, and detaching from the window, cancel the countdown and re-enable the button. The
 * timer holds the button only weakly, so a pending countdown does not keep a discarded button
 * alive.
 */
package com.common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import java.lang.ref.WeakReference;

/**
 * 计时按钮
 */
public class CodeButton extends AppCompatButton {

    private static final String WAITING_TEXT = "s";

    private static final class TimeCount extends CountDownTimer {

        /**
         * Weak so a running countdown does not keep the button alive; once the button is gone,
         * callbacks do nothing.
         */
        WeakReference<CodeButton> view;

        public TimeCount(long millisInFuture, long countDownInterval,
                         CodeButton view) {
            super(millisInFuture, countDownInterval);
            this.view = new WeakReference<CodeButton>(view);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            CodeButton view = this.view.get();
            if (view != null) {
                view.setEnabled(true);
                view.setOldText();
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            CodeButton view = this.view.get();
            if (view != null) {
                view.setNumText(makeWaitingText(millisUntilFinished));
            }
        }

        private CharSequence makeWaitingText(long millisUntilFinished) {
            // Whole seconds by integer division plus the suffix, e.g. 3400 ms left gives "3s".
            return new StringBuilder().append(millisUntilFinished / 1000)
                    .append(WAITING_TEXT);
        }

    }

    private TimeCount mTimeCount;
    /**
     * Text captured by initText during construction; onFinish puts it back.
     */
    CharSequence mOldText = null;

    public CodeButton(Context context) {
        super(context);
        initText();
    }

    public CodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public CodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    void setNumText(CharSequence text) {
        super.setText(text);
    }

    void setOldText() {
        setText(mOldText);
    }

    final void initText() {
        mOldText = getText();
        setEnabled(true);
    }

    public boolean startTimer() {
        setEnabled(false);
        getTimeCount().start();
        return true;
    }

    public boolean endTimer() {
        setEnabled(true);
        if (mTimeCount != null) {
            mTimeCount.cancel();
            return true;
        }
        // False only when no timer was ever created, i.e. neither startTimer nor getTimeCount has
        // been called; the button is re-enabled either way.
        return false;
    }

    public TimeCount getTimeCount() {
        if (mTimeCount == null)
            mTimeCount = new TimeCount(5 * 1000, 1000, this);
        return mTimeCount;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before detaching so no later tick or finish updates a detached button.
        endTimer();
        super.onDetachedFromWindow();
    }
}
