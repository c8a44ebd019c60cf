// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks; not served from Maven Central):
// a task that is already complete with its result; a success listener is called at once.
package com.google.android.gms.tasks;

public class Task<TResult> {

    private final TResult result;

    private Task(TResult result) {
        this.result = result;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result);
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        // Runs now on the caller's thread; Play services posts it to the main thread.
        listener.onSuccess(result);
        return this;
    }
}
