/*
 * Receives one of two outcomes of an SDK request: onSuccess with the result and a Bundle of
 * extras, or onError with an ApiError.
 */
package callback;

import android.os.Bundle;

import errors.ApiError;

/** Answer of a chat SDK request: the result with its extra parameters, or the error. */
public interface QbCallback<T> {
    void onSuccess(T result, Bundle params);

    void onError(ApiError error);
}
