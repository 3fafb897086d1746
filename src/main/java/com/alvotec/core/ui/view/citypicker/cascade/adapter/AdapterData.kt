/*
 * Wraps one list item with the mutable selected flag that SingleAdapter reads and writes.
 */
package com.alvotec.core.ui.view.citypicker.cascade.adapter

class AdapterData<T>(val data: T, var isChoose: Boolean = false)
