// Stand-in for the SmoothBottomBar library, which no reachable registry serves: only the
// constructor that inflation needs and setupWithNavController(Menu, NavController).
package me.ibrahimsn.lib

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.forEach
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

class SmoothBottomBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
{
    /** One tab a menu item; a tap goes to the item's destination, and the current one is marked. */
    fun setupWithNavController(menu: Menu, navController: NavController)
    {
        menu.forEach { item ->
            val tab = TextView(context)
            tab.id = item.itemId
            tab.text = item.title
            tab.gravity = Gravity.CENTER
            tab.setOnClickListener { NavigationUI.onNavDestinationSelected(item, navController) }
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val blue = Color.rgb(0x1A, 0x4D, 0x8F)
            forEach { tab ->
                tab.isSelected = tab.id == destination.id
                tab.setBackgroundColor(if (tab.isSelected) blue else Color.rgb(0xDD, 0xE6, 0xF0))
                (tab as TextView).setTextColor(if (tab.isSelected) Color.WHITE else blue)
            }
        }
    }
}
