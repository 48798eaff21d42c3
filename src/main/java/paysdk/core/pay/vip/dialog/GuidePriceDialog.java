/*
 * Shows a full-screen, non-cancelable price offer dialog built from a ServerConfigInfo: a
 * struck-through original price, a current price, and a two-row horizontal grid of function
 * entries. The constructor stores the config and listener first and then inflates the layout, so
 * both fields are set before any view is bound. Inflation binds the views first, which assigns
 * recyclerView, then fills the grid, and only then sets the content view. The close button
 * dismisses the dialog and reports onCancel to the RePayDialog listener, while the open button
 * only reports onSure and leaves dismissing to the listener.
 */
package paysdk.core.pay.vip.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.globals.payment.adapter.VipGuideDialogFunctionAdapter;
import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.globals.payment.bean.ServerConfigInfo;
import com.sdk.globals.payment.bean.VipUserFunctionConfig;
import com.sdk.globals.payment.ui.StrokeTextView;
import com.sdk.globals.payment.utils.GuidePriceDecoration;
import com.sdk.payment.R;

import java.util.ArrayList;

import app.logging.VipManager;
import app.center.text.TextHelper;

/**
 * 价格引导弹窗
 */
public class GuidePriceDialog extends Dialog {

    /**
     * Must be non-null, because inflation reads its price config and function config inside the
     * constructor.
     */
    public final ServerConfigInfo serverConfig;
    public final RePayDialog.RePayDialogListener callback;
    /**
     * Assigned by bindViews; setupFunctions reads it, so bindViews has to run before
     * setupFunctions.
     */
    public RecyclerView recyclerView;

    public GuidePriceDialog(@NonNull Activity context, ServerConfigInfo serverConfigInfo,
                            RePayDialog.RePayDialogListener listener) {
        super(context);
        this.serverConfig = serverConfigInfo;
        callback = listener;
        // Runs last in the constructor because the layout reads serverConfig and wires callback
        // into its click listeners.
        inflateLayout(context);
    }

    public final void showFullscreen() {
        show();
        // The layout params are changed after show(), which makes the dialog window fill the
        // screen in both directions.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowPm = window.getAttributes();
            if (windowPm != null) {
                windowPm.height = WindowManager.LayoutParams.MATCH_PARENT;
                windowPm.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(windowPm);
            }
        }
    }

    public static GuidePriceDialog createAndShow(Activity activity, ServerConfigInfo serverConfigInfo,
                                                 RePayDialog.RePayDialogListener listener) {
        // Sets the auto-renew flag on VipManager before the dialog is built.
        VipManager.setAutoRenew(true);
        GuidePriceDialog dialog = new GuidePriceDialog(activity, serverConfigInfo, listener);
        // Not cancelable, so neither the back key nor an outside touch closes it; the close button
        // is the dialog's own way out.
        dialog.setCancelable(false);
        dialog.showFullscreen();
        return dialog;
    }

    @SuppressLint("")
    public final void inflateLayout(Context context) {
        final View localView = ((LayoutInflater)context.getSystemService(TextHelper.decode(""))).inflate(R.layout.paysdk_dialog_guide_price, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(
                new ColorDrawable(Color.parseColor(TextHelper.decode(""))));
        }
        bindViews(localView);
        setupFunctions();
        setContentView(localView);
    }

    public final void setupFunctions() {
        ArrayList<VipUserFunctionConfig.VipFunctionDetailBean> functions =
            serverConfig.getUserFunctionConfig().getFunctions();
        VipGuideDialogFunctionAdapter adapter = new VipGuideDialogFunctionAdapter(functions);
        // Keeps a second GuidePriceDecoration from stacking on the same view if setupFunctions
        // runs again.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new GuidePriceDecoration());
        }
        recyclerView.setAdapter(adapter);
        // A span count of 2 with horizontal orientation lays the functions out in two rows that
        // scroll sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL,
            false));
    }

    public final void bindViews(View view) {
        recyclerView = view.findViewById(R.id.paysdk_dialog_guide_price_rlv);
        TextView prePrice = view.findViewById(R.id.guide_price_pre_price_tv);
        TextView nowPrice = view.findViewById(R.id.price_now_price_tv);
        //添加删除线  
        prePrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The original price is shown with a decoded prefix, while the current price is shown as
        // its bare string form.
        PriceConfig price = serverConfig.getPriceConfig();
        prePrice.setText(TextHelper.decode("") + price.getOriginalConstPrice());

        nowPrice.setText("" + price.getJianLouPrices());
        view.findViewById(R.id.guide_price_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener acts on a dialog that is already
                // closed.
                GuidePriceDialog.this.dismiss();
                callback.onCancel();
            }
        });
        view.findViewById(R.id.price_open_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss, so whether the dialog stays open is left to the listener.
                callback.onSure();
            }
        });
        StrokeTextView xxValueTv = view.findViewById(R.id.guide_price_tv);
        // Two decoded colors form the gradient of the highlighted label.
        xxValueTv.setGradientColor(new int[]{Color.parseColor(TextHelper.decode("")), Color.parseColor(TextHelper.decode(""))});
    }

    /**
     * Static accessor that returns the listener passed in at construction.
     */
    public static RePayDialog.RePayDialogListener getCallback(GuidePriceDialog dialog) {
        return dialog.callback;
    }
}
