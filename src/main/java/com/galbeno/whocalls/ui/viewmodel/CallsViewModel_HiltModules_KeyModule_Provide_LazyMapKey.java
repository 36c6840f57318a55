package com.galbeno.whocalls.ui.viewmodel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/** What Dagger writes for the @LazyClassKey of a module it processes as source. */
@IdentifierNameString
public final class CallsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.galbeno.whocalls.ui.viewmodel.CallsViewModel";

  @KeepFieldType
  CallsViewModel keepFieldType;
}
