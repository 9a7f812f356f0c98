/*
 * RecyclerView adapter that copies its items once at construction and hands every list decision to
 * three lambdas. One picks the view type from position and item, one builds a ViewBinding from the
 * parent and view type, and one fills that binding from position and item. Changes made to the
 * passed list afterwards are not seen, because the adapter reads only its copy.
 */
package app.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tellefen.android.pastyearquestion.models.QuestionSortFunction
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.AnalysisDispatchFunction
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.GroupChartBinder

class ItemListAdapter<K>(
    private val items: List<K>,
    private val viewTypeResolver: (Int, Any) -> Int,
    private val viewHolderFactory: (Any?, Any?) -> Any?,
    private val itemBinder: (ViewBinding, Int, Any?) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Non-null copy of the items; a null item fails here
    private val itemSnapshot = ArrayList<Any>().apply {
        for (item in items) {
            add(item as Any)
        }
    }

    /**
     * The count comes from the copy, so it stays fixed for the adapter's lifetime.
     */
    override fun getItemCount(): Int = itemSnapshot.size

    override fun getItemViewType(position: Int): Int{
    // Positions index the copy, so they run from 0 to getItemCount() minus 1.
    val item = itemSnapshot[position]
    return viewTypeResolver.invoke(position, item)
}


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Delegate view holder creation
        val binding = viewHolderFactory.invoke(parent, viewType)
        // A factory result that is not a ViewBinding throws ClassCastException here.
        return BindingViewHolder(binding as ViewBinding)

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Every holder made by onCreateViewHolder passes this check. Holders of any other type are
        // left unbound.
        if (holder is BindingViewHolder<*>) {

            val item = itemSnapshot[position]

            // Delegate view binding

            itemBinder.invoke(holder.binding, position, item)

        }

    }



}
