/*
 * Draws a two-part line whose colour comes from the slider_is_opposite XML attribute: red when it
 * is false or missing, blue when it is true. Both images are set once in the constructor and never
 * change afterwards.
 */
package com.live.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import lib.image.loader.ImageLoader2

import app.res.DrawableRes2
import app.res.IdRes2
import app.res.LayoutRes2
import app.res.StyleableRes

class PkSliderView@JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyle: Int=0):LinearLayout(context,attrs,defStyle) {

    private var topImage:ImageView?=null
    private var bottomImage:ImageView?=null
    private var opposite:Boolean=false
    init {
        val rootLayout=LayoutInflater.from(context).inflate(LayoutRes2.layout_pk_slider,this,true)
        topImage=rootLayout.findViewById<ImageView>(IdRes2.iv_slider_top)
        bottomImage=rootLayout.findViewById<ImageView>(IdRes2.iv_slider_bottom)

        // The TypedArray is recycled in finally, so it is returned even if reading the attribute
        // fails.
        val typeArray=context.obtainStyledAttributes(attrs,StyleableRes.PkSliderView,0,0)
        try{
            opposite=typeArray.getBoolean(StyleableRes.PkSliderView_slider_is_opposite,false)

        }finally {
            typeArray.recycle()
        }
        // Both halves always get the same drawable; the flag only picks the colour.
        ImageLoader2.loadImageRes(topImage,if(opposite) DrawableRes2.pk_blueline else DrawableRes2.pk_redline)
        ImageLoader2.loadImageRes(bottomImage,if(opposite) DrawableRes2.pk_blueline else DrawableRes2.pk_redline)
    }
}
