// Stand-in for the base framework's ResultCallback: the answer of an asynchronous call.
package stark.common.base;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {
    void onResult(boolean success, String msg, @Nullable T data);
}
