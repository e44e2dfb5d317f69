package app.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * One contract type for GameFragment's launchers: kind 0 asks for several runtime permissions
 * (String[] in, Map of permission to granted out), any other kind starts an activity for its
 * result (Intent in, ActivityResult out).
 */
public final class ResultContract<I, O> extends ActivityResultContract<I, O> {
    public final int kind;
    public final ActivityResultContract contract;

    public ResultContract(int kind) {
        this.kind = kind;
        // kind fixes the built-in contract for the object's life, and every call forwards to it.
        this.contract = kind == 0 ? new ActivityResultContracts.RequestMultiplePermissions()
                : new ActivityResultContracts.StartActivityForResult();
    }

    @Override
    public final Intent createIntent(Context context, I input) {
        // input must be a String[] for kind 0 and an Intent otherwise.
        return contract.createIntent(context, input);
    }

    @Override
    public final O parseResult(int resultCode, Intent intent) {
        // Unchecked cast: O must be the Map for kind 0 and ActivityResult otherwise.
        return (O) contract.parseResult(resultCode, intent);
    }

    // Permissions that are all granted already come back at once, without a request.
    @Override
    public final SynchronousResult<O> getSynchronousResult(Context context, I input) {
        return contract.getSynchronousResult(context, input);
    }
}
