/*
 * Single entry point that fills a UsageFragment's injected fields.
 */
package com.selletro.addons.ui.fragments.usage;

public interface UsageInjector {

  void inject(UsageFragment usageFragment);
}
