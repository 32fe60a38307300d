package com.evlavia.internetaccess;

import androidx.databinding.BindingBuildInfo;

/**
 * DataBinding looks for sources, then for this class and if it's not
 * annotated it's not going to run
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
