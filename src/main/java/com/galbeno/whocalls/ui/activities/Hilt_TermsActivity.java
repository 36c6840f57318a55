/*
 * Gives HiltActivityBase the TermsActivity injection: the component is cast to TermsActivity's
 * injector, which fills this activity's fields after an unchecked cast.
 */
package com.galbeno.whocalls.ui.activities;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of TermsActivity. */
public abstract class Hilt_TermsActivity<VB extends ViewBinding> extends HiltActivityBase<VB> {
  @Override
  protected void inject(Object component) {
    ((TermsActivity_GeneratedInjector) component).injectTermsActivity(UnsafeCasts.<TermsActivity>unsafeCast(this));
  }
}
