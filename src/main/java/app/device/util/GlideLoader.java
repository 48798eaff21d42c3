/*
 * Loads an image source into an ImageView with Glide, but only when the context is an Activity
 * that is not finishing. Any other context, such as an application context, results in no load at
 * all. Both overloads catch and print any exception instead of passing it on. The second overload
 * adds a placeholder resource that is shown until the image arrives.
 */
package app.device.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideLoader {
    public static void load(Context context, Object obj, ImageView iv) {
        try {
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return;
                }
                // Empty options keep Glide's defaults, with no placeholder.
                RequestOptions options = new RequestOptions();
                Glide.with(context).load(obj).apply(options).into(iv);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    public static void load(Context context, Object obj, ImageView iv, int defaultResId) {
        try {
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return;
                }
                RequestOptions options = new RequestOptions().placeholder(defaultResId);
                Glide.with(context).load(obj).apply(options).into(iv);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
