/*
 * Inflates and binds HomeActivity's layout, whose root is a DrawerLayout. bind finds the toolbar,
 * both profile images, the start-destination view and the fragment container by id, and keeps them
 * beside the root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.tellefen.app.R

/** View binding of layout/home.xml (HomeActivity). */
class HomeBinding(
    private val rootView: DrawerLayout,
    val drawer: DrawerLayout,
    val toolbar: Toolbar,
    val userProfileImage: ShapeableImageView,
    val avatar: ShapeableImageView,
    val startDestinationView: View,
    val homeFragmentContainer: FragmentContainerView,
) : ViewBinding {
    override fun getRoot(): DrawerLayout = rootView

    companion object {
        /**
         * Inflated with no parent and left unattached, so the caller must place getRoot() itself,
         * for example through setContentView.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HomeBinding = bind(inflater.inflate(R.layout.home, null, false))

        @JvmStatic
        fun bind(view: View): HomeBinding {
            val root = view as DrawerLayout
            // The root is passed twice, so drawer and getRoot() are the same DrawerLayout. Each
            // lookup throws a NullPointerException on a missing id, and the explicit casts throw a
            // ClassCastException on a wrong view type.
            return HomeBinding(
                root,
                root,
                root.findViewById<View>(R.id.toolbar)!! as Toolbar,
                root.findViewById<View>(R.id.userProfileImage)!! as ShapeableImageView,
                root.findViewById<View>(R.id.avatar)!! as ShapeableImageView,
                root.findViewById<View>(R.id.startDestinationView)!!,
                root.findViewById<View>(R.id.homeFragmentContainer)!! as FragmentContainerView,
            )
        }
    }
}
