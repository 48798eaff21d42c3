/*
 * Requests Android runtime permissions through a headless fragment added to the activity, with an
 * optional tips dialog shown while the system prompt is up. requestPermissions answers at once
 * when nothing is missing. Otherwise it shows the tips and hands the missing permissions, the full
 * list and the callback to a RequestFragment (support library) or a PlatformRequestFragment
 * (platform fragments), which asks the system. On the system's answer, passResult closes the tips,
 * rechecks the full list and reports what is granted.
 */
package app.logging;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.device.util.PermissionUtils;
import app.permission.base.PermissionCallback;
import app.ui.dialog.PermissionTipsDialog;

/**
 * Asks for runtime permissions, showing the given tips at the top of the screen meanwhile.
 * The callback gets the granted permissions (if any were granted) and whether all were.
 */
public final class PermissionRequester {
    private static final int REQUEST_CODE = 0x5051;
    private static final String FRAGMENT_TAG = "permission_requester";
    /**
     * Holds only the latest dialog. dismissDialog closes it but keeps the reference, and
     * clearDialog drops the reference.
     */
    private static PermissionTipsDialog tipsDialog;

    private PermissionRequester() {
    }

    public static void requestPermissions(Activity activity, String tips, String permission, PermissionCallback callback) {
        requestPermissions(activity, tips, new String[]{permission}, callback);
    }

    public static void requestPermissions(Activity activity, String tips, String[] permissions, PermissionCallback callback) {
        if (activity == null || permissions == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionUtils.hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                // Every permission is already held, so the callback gets the full list with
                // allGranted true and no fragment is added.
                callback.onGranted(new ArrayList<>(Arrays.asList(permissions)), true);
            }
            return;
        }
        if (!TextUtils.isEmpty(tips) && !activity.isFinishing()) {
            // Closes a tips dialog left over from an earlier request before the new one is shown.
            dismissDialog();
            tipsDialog = PermissionTipsDialog.create(activity, tips);
        }
        String[] asked = missing.toArray(new String[0]);
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = asked;
            fragment.allPermissions = permissions;
            fragment.callback = callback;
            // The fields are set on the instance directly, not through arguments.
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved.
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        } else {
            PlatformRequestFragment fragment = new PlatformRequestFragment();
            fragment.permissions = asked;
            fragment.allPermissions = permissions;
            fragment.callback = callback;
            activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }

    public static void dismissDialog() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    public static void clearDialog() {
        tipsDialog = null;
    }

    /** Closes the tips and hands the caller the permissions now granted, if any, and whether all were. */
    static void passResult(Activity activity, String[] allPermissions, PermissionCallback callback) {
        dismissDialog();
        List<String> granted = new ArrayList<>();
        // Checks the full list, not only the permissions that were asked for, so allGranted is
        // measured against everything requested. Example: for {A, B} with A already held and B
        // denied, the callback gets [A] and false; if B is granted, it gets [A, B] and true.
        for (String permission : allPermissions) {
            if (activity != null && PermissionUtils.hasPermission(activity, permission)) {
                granted.add(permission);
            }
        }
        // When nothing in the list is granted, the callback is not called at all.
        if (callback != null && !granted.isEmpty()) {
            callback.onGranted(granted, granted.size() == allPermissions.length);
        }
    }

    /** Headless fragment that asks for the permissions and passes the result on. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        String[] allPermissions;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment rebuilt by the system has none of these fields, because they are not
            // saved in its state, so it removes itself without asking.
            if (permissions == null) {
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            passResult(getActivity(), allPermissions, callback);
            // Removed after each answer, so the next request adds a fresh fragment under the same
            // tag.
            remove();
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    /** The same for an activity without the support fragment manager, so its result comes back too. */
    @SuppressWarnings("deprecation")
    public static class PlatformRequestFragment extends android.app.Fragment {
        String[] permissions;
        String[] allPermissions;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            passResult(getActivity(), allPermissions, callback);
            if (isAdded()) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
