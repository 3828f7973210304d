/*
 * Builds RecyclerView and ViewPager2 adapters without a subclass per screen. The
 * createBindingAdapter forms take the binding class from the reified VB and turn its static
 * inflate method into a factory through bindingInflater. They then wrap the caller's lambda in the
 * three-argument bind that BindingRvAdapter expects. The createViewPagerAdapter forms return a
 * FragmentStateAdapter with a fixed page count that asks create for each page.
 */
package com.lansadex.lib_base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter

object AdapterUtils {

    inline fun <reified T, reified VB : ViewBinding> createBindingAdapter(
        noinline onBind: (holder: BaseBindingHolder<VB>, item: T) -> Unit
    ): BindingRvAdapter<T, VB> =
        BindingRvAdapter(bindingInflater(VB::class.java)) { holder, item, _ -> onBind(holder, item) }

    inline fun <reified T, reified VB : ViewBinding> createBindingAdapter(
        noinline onBind: (binding: VB, item: T, position: Int) -> Unit
    ): BindingRvAdapter<T, VB> =
        BindingRvAdapter(bindingInflater(VB::class.java)) { holder, item, position ->
            onBind(holder.binding, item, position)
        }

    /**
     * Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) of a binding class.
     */
    @PublishedApi
    internal fun <VB : ViewBinding> bindingInflater(bindingClass: Class<VB>): (LayoutInflater, ViewGroup, Boolean) -> VB {
        // Looked up once per adapter, not once per row; getMethod throws NoSuchMethodException
        // when VB has no such signature, so a wrong type argument fails when the adapter is
        // created.
        val method = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // The receiver is null because the generated inflate is static; attach is passed through
        // as given, and the adapters here pass false.
        return { inflater, parent, attach -> bindingClass.cast(method.invoke(null, inflater, parent, attach))!! }
    }

    fun createViewPagerAdapter(
        activity: FragmentActivity,
        count: Int,
        create: (position: Int) -> Fragment
    ): FragmentStateAdapter = object : FragmentStateAdapter(activity) {
        // count is captured once, so a different number of pages needs a new adapter.
        override fun getItemCount() = count
        override fun createFragment(position: Int) = create(position)
    }

    fun createViewPagerAdapter(
        fragment: Fragment,
        count: Int,
        create: (position: Int) -> Fragment
    ): FragmentStateAdapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount() = count
        override fun createFragment(position: Int) = create(position)
    }
}
