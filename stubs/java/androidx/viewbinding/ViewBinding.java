// Stand-in for androidx.databinding:viewbinding (served only from Google's repository, not reached here):
// the interface that the generated *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
