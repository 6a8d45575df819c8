/*
 * Builds a dialog that cannot be cancelled, showing the service agreement and privacy notice. The
 * two bracketed titles in the text are clickable spans that open bundled HTML pages through
 * ARouterNavigator. Everything is built once in the constructor, and show() only displays it. The
 * two buttons report the user's choice to an optional listener and then dismiss. The listener can
 * be set any time before a tap, because the click handlers read the field when clicked rather than
 * capturing it.
 */
package com.nc.home.view.dialog;

import am.widget.multiactiontextview.MultiActionClickableSpan;
import am.widget.multiactiontextview.MultiActionTextView;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.common.base.dialog.BaseDialog;
import com.nc.home.R;
import com.nc.lib_coremodel.arouter.ARouterNavigator;

/**
 * 服务协议弹窗
 */
public class ServiceProtocolDialog {
    private Context context;
    /**
     * The span ranges are found in this text with indexOf, so any edit must keep both bracketed
     * titles. Each title appears once in bracketed form; the plain-quoted mentions use different
     * marks and do not match.
     */
    private String allSreviceContent = "请您务必审慎阅读，充分理解“服务协议”与“隐私政策”各项条款，包括但不限于:为了向您提供即时通讯，内容分享等服务，我们需要收集您的设备信息操作日志等个人信息。您可以在手机设置中查看、变更、删除您的个人信息并管理您的授权。\n" +
            "您可阅读《服务协议》和《隐私政策》了解详细信息,如您同意,请点击“同意\"使用我们的产品并接受我们的服务。";
    private MultiActionTextView matvProtocol;
    private TextView tvNotUseNow;
    private TextView tvAgree;
    private BaseDialog baseDialog;
    /**
     * The listener may stay null, and each button checks for null before calling it.
     */
    private OnActionListener onActionListener;
    private String serviceProtocol = "《服务协议》";
    private String privateProtocol = "《隐私政策》";

    /**
     * denied is fired by the not-now button and accept by the agree button, each once per tap.
     */
    public interface OnActionListener {
        void denied();
        void accept();
    }

    public ServiceProtocolDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        // The null check makes view lookup, span setup and click wiring run only once per
        // instance.
        if (baseDialog == null) {
            BaseDialog.Builder<BaseDialog.Builder> builder = new BaseDialog.Builder<>(context);
            builder.setContentView(R.layout.dialog_service_protocol);
            builder.setCancelable(false);
            baseDialog = builder.create();
            matvProtocol = baseDialog.findViewById(R.id.matv_protocol);
            tvNotUseNow = baseDialog.findViewById(R.id.tv_not_use_now);
            tvAgree = baseDialog.findViewById(R.id.tv_agree);
            //服务协议
            int serviceProtoclStartIndex = allSreviceContent.indexOf(serviceProtocol);
            // The end is the start plus the title length. The six-character title starting at
            // index s covers s up to s+6.
            int serviceProtoclEndIndex = allSreviceContent.indexOf(serviceProtocol) + serviceProtocol.length();
            MultiActionClickableSpan.OnTextClickedListener onTextClickedListener = (textView, span)
                    -> {
                ARouterNavigator.navigateH5Activity(context,"file:///android_asset/service_protocol.html","服务协议");
            };
            // The click handler ignores its textView and span arguments and only navigates to the
            // local service-agreement page with its title.
            MultiActionClickableSpan serviceProtoclSpan = new MultiActionClickableSpan(serviceProtoclStartIndex, serviceProtoclEndIndex, Color.parseColor("#FF3399FF"), false,false, onTextClickedListener);
            //隐私政策
            int privateProtoclStartIndex = allSreviceContent.indexOf(privateProtocol);
            int privateProtoclEndIndex = allSreviceContent.indexOf(privateProtocol) + privateProtocol.length();
            MultiActionClickableSpan.OnTextClickedListener privateOnTextClickedListener = (textView, span)
                    -> {
                ARouterNavigator.navigateH5Activity(context,"file:///android_asset/user_private_protocol.html","隐私政策");
            };
            MultiActionClickableSpan privateProtoclSpan = new MultiActionClickableSpan(privateProtoclStartIndex, privateProtoclEndIndex,  Color.parseColor("#FF3399FF"), false,true, privateOnTextClickedListener);

            // Both spans go in one array with the same text, so their offsets must match exactly
            // the string that is set here.
            matvProtocol.setText(allSreviceContent, new MultiActionClickableSpan[]{serviceProtoclSpan, privateProtoclSpan});

            // The listener runs before dismiss. With no listener set, the button just closes the
            // dialog.
            tvNotUseNow.setOnClickListener(v -> {
                if (onActionListener != null) onActionListener.denied();
                baseDialog.dismiss();
            });
            tvAgree.setOnClickListener(v -> {
                if (onActionListener != null) onActionListener.accept();
                baseDialog.dismiss();
            });
        }
    }

    public void show() {
        // Calling show() while the dialog is already visible does nothing.
        if (baseDialog != null && !baseDialog.isShowing()) {
            baseDialog.show();
        }
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }
}
