package com.selvabex.jjg_crm.view.home_page

/**
 * Holds the image and title resource ids that BenchCell binds.
 */
class BenchItem(val imgResId: Int, val nameResId: Int)
