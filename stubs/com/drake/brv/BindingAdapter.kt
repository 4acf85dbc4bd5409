// Stand-in for BRV (com.drake.brv.BindingAdapter), which no registry serves: a RecyclerView adapter over a
// list of models. addType<M> gives the layout of the rows whose model is an M; a row whose layout is a
// data-binding layout gets its model as the variable m (BR.m); each bound row runs the onBind block, where
// getBinding<B>() binds the row's view with the binding class B (data binding) and getModel(position)
// gives its model. Written from this app's callers.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** For each model class, the layout of its rows (from the model and its position). */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()

    private var onBind: (BindingViewHolder.() -> Unit)? = null

    /** The list shown; a list that is not an ArrayList is copied into one, so that it can be changed. */
    var models: List<Any?>? = null
        @JvmName("assignModels")
        set(value) {
            field = when (value) {
                null -> null
                is ArrayList -> value
                else -> ArrayList(value)
            }
            notifyDataSetChanged()
        }

    /** The list shown, to change in place (then notify). */
    val mutable: MutableList<Any?>
        get() = models as MutableList<Any?>

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    inline fun <reified M> addType(noinline block: Any?.(Int) -> Int) {
        typePool[M::class.java] = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** Adds the models at the end of the list. */
    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val current = this.models
        if (current == null) {
            this.models = models
            return
        }
        val start = current.size
        (current as MutableList<Any?>).addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = models!![position] as M

    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models!![position]
        val layout = (if (model == null) null else typePool[model.javaClass])
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("no addType for ${model?.javaClass?.name} at $position")
        return model.layout(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // a data-binding row is bound once (its tag then leaves the view) and kept for getBinding()
        val tag = holder.itemView.tag
        val binding = holder.viewBinding as? ViewDataBinding
            ?: if (tag is String && tag.startsWith("layout/")) DataBindingUtil.bind<ViewDataBinding>(holder.itemView) else null
        if (binding != null) {
            holder.viewBinding = binding
            binding.setVariable(BR.m, models!![position])
            binding.executePendingBindings()
        }
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /** The row's binding, made by the first getBinding() or set by the caller. */
        var viewBinding: ViewBinding? = null

        inline fun <reified B : ViewBinding> getBinding(): B {
            val bound = viewBinding as? B
                ?: B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = bound
            return bound
        }
    }
}
