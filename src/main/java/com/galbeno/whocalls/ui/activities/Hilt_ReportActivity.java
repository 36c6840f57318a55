/*
 * Gives HiltActivityBase the ReportActivity injection: the component is cast to ReportActivity's
 * injector, which fills this activity's fields after an unchecked cast.
 */
package com.galbeno.whocalls.ui.activities;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of ReportActivity. */
public abstract class Hilt_ReportActivity<VB extends ViewBinding> extends HiltActivityBase<VB> {
  @Override
  protected void inject(Object component) {
    ((ReportActivity_GeneratedInjector) component).injectReportActivity(UnsafeCasts.<ReportActivity>unsafeCast(this));
  }
}
