/*
 * Gives HiltActivityBase the DetailActivity injection: the component is cast to DetailActivity's
 * injector, which fills this activity's fields after an unchecked cast.
 */
package com.galbeno.whocalls.ui.activities;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of DetailActivity. */
public abstract class Hilt_DetailActivity<VB extends ViewBinding> extends HiltActivityBase<VB> {
  @Override
  protected void inject(Object component) {
    ((DetailActivity_GeneratedInjector) component).injectDetailActivity(UnsafeCasts.<DetailActivity>unsafeCast(this));
  }
}
