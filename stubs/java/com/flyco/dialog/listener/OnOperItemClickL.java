/*
 * Stand-in for FlycoDialog's OnOperItemClickL (com.flyco.dialog.listener), a library no registry
 * serves here; own code written from this app's callers.
 */
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
