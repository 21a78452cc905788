// Stand-in for the maker's legacy sign-in SDK UI (com.oblera.account.ui.smartlock).
package com.oblera.account.ui.smartlock

enum class SmartlockMode { DISABLED }
