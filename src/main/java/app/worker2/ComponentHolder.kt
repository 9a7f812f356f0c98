/*
 * Gives one object several unrelated roles through two untyped slots, primary and secondary, which
 * each method casts to the types its role needs. A caller must build the instance with the
 * matching pair, since a wrong pair fails with a ClassCastException only when a method is called.
 * The EditText constructor pairs the field with an EmojiEditHelper for the emoji methods. The Int
 * constructor builds fresh pairs of sets, atomics or maps, and the two-argument constructor takes
 * any pair. The only state the methods share is the two slots.
 */
package app.worker2

import android.content.res.TypedArray
import android.os.Bundle
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.compose.runtime.y0_2
import androidx.compose.ui.layout.H_2
import androidx.compose.ui.node.C0_2
import androidx.compose.ui.node.z_2
import androidx.work.impl.WorkDatabase_Impl
import appcontext.ContextHolder
import cache.ClassTripleKey
import com.google.android.gms.internal.measurement.L_2
import com.google.android.gms.internal.measurement.h1_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.v_2
import com.google.android.gms.internal.measurement.x_2
import com.google.android.gms.tasks.Task
import dbutil.DbUtil
import delegates.ContextDelegate
import delegates.DelegateSource
import emoji.EmojiEditHelper
import emoji.EmojiInputConnection
import emoji.EmojiKeyListener
import emoji.EmojiTextWatcher
import handles.HandleHelper
import inject.DelegateFactory
import modules.ContextModule
import nodes.NodeSet
import reactive.SingleCallback
import records.EvalScope
import records.TagDao
import records.TagEntry
import records.TagInserter
import registry.TaskRegistry
import res.Styleables
import subscription.SubscriptionHandle
import tasks.PendingTask
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import util.CommonUtils
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Two-slot holder; each role it implements reads [primary] and [secondary] as its own types.
 */
class ComponentHolder : TaskContinuation, TagDao, DelegateFactory, TaskCompleteListener, SingleCallback {
    /**
     * First slot, typed by the role in use: for example a WorkDatabase_Impl for the tag methods, a
     * NodeSet for node tracking, an EditText for the emoji methods and a HashMap of handlers for
     * dispatchEvent.
     */
    @JvmField
    var primary: Any?
    @JvmField
    var secondary: Any?

    constructor() {
        this.primary = null
        this.secondary = null
    }

    constructor(editText: EditText) {
        primary = editText
        secondary = EmojiEditHelper(editText)
    }

    constructor (primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }
    /**
     * Picks the pair by code: 4 gives two NodeSet(7), 10 an AtomicReference with an
     * androidx.collection map, 13 two AtomicIntegers, and any other code two mutable maps.
     */
    constructor(type: Int) {
        when (type) {
            4 -> {
                primary = NodeSet(7)
                secondary = NodeSet(7)
            }
            10 -> {
                primary = AtomicReference<Any>()
                secondary = androidx.collection.a_2<Any, Any>()
            }
            13 -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            else -> {
                primary = mutableMapOf<Any, Any>()
                secondary = mutableMapOf<Any, Any>()
            }
        }
    }

    /**
     * Binds id to the query's only placeholder, and DISTINCT makes a tag stored twice for one work
     * spec come back once. The result list is sized to the cursor's row count before rows are
     * read.
     */
    override fun getTags(id: String): ArrayList<String> {
        val ENTRY_COUNT = androidx.room.s_2.a_2.a(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        ENTRY_COUNT.x(1, id)
        (primary as WorkDatabase_Impl).b()
        val query = DbUtil.query(primary as WorkDatabase_Impl, ENTRY_COUNT, false)
        try {
            val result = ArrayList<String>(query.count)
            while (query.moveToNext()) {
                result.add(query.getString(0))
            }
            return result
        } finally {
            // Runs in the finally block, so the cursor is closed and e() is called on the
            // statement even when reading a row throws.
            query.close()
            ENTRY_COUNT.e()
        }
    }

    /**
     * Combines the Context held by primary's ContextModule with the DelegateSource obtained by
     * asking secondary, itself a DelegateFactory, for its delegate.
     */
    override fun createDelegate(): Any? {
        return ContextDelegate(
            (((primary as ContextModule).contextHolder as ContextHolder).context),
            (secondary as DelegateFactory).createDelegate() as DelegateSource
        )
    }


    override fun subscribe(observer: SubscriptionHandle) {
        HandleHelper.attach(
            (primary as io.reactivex.internal.operators.single.d_2.a_2<*>),
            observer
        )
    }

    /**
     * Inserts one TagEntry per tag, each between its own database calls. The finally block runs
     * j() after every attempt, and p() is reached only when insert returns normally. A throwing
     * insert ends the loop, and tags before it stay inserted.
     */
    override fun addTags(id: String, tags: Set<String>) {
        for (tag in tags) {
            val entry = TagEntry(tag, id)
            (primary as WorkDatabase_Impl).b()
            (primary as WorkDatabase_Impl).c()
            try {
                (secondary as TagInserter).insert(entry)
                (primary as WorkDatabase_Impl).p()
            } finally {
                (primary as WorkDatabase_Impl).j()
            }
        }
    }

    /**
     * An expanded node goes into both sets. A node that is not expanded goes only into secondary,
     * and only if primary lacks it. Example: with isExpanded false and primary already holding n,
     * neither set changes.
     */
    fun updateNodeState(node: z_2, isExpanded: Boolean) {
        if (isExpanded) {
            (primary as NodeSet).add(node)
            (secondary as NodeSet).add(node)
        } else if (!((primary as NodeSet).set as C0_2).contains(node)) {
            (secondary as NodeSet).add(node)
        }
    }

    /**
     * With checkOnlyPrimarySet false, a node in either set counts as present.
     */
    fun containsNode(node: z_2, checkOnlyPrimarySet: Boolean): Boolean {
        return if (checkOnlyPrimarySet) {
            ((primary as NodeSet).set as C0_2).contains(node)
        } else {
            ((primary as NodeSet).set as C0_2).contains(node) || ((secondary as NodeSet).set as C0_2).contains(node)
        }
    }

    /**
     * Null, NumberKeyListener and EmojiKeyListener pass through unchanged, so wrapping an already
     * wrapped listener returns it as is. Any other listener is wrapped.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return if (listener != null &&
            listener !is NumberKeyListener &&
            listener !is EmojiKeyListener
        ) {
            EmojiKeyListener(listener)
        } else listener
    }

    fun getCurrentState(): H_2 {
        return (secondary as y0_2).getValue() as H_2
    }
    /**
     * True when at least one of the two sets is non-empty.
     */
    fun hasNodes(): Boolean =
        !(((secondary as NodeSet).set as C0_2).isEmpty() && ((primary as NodeSet).set as C0_2).isEmpty())

    /**
     * Reads index 14 of the textView styleable, defaulting to true when the style lacks it, so the
     * emoji watcher stays enabled unless the style turns it off.
     */
    fun applyAttributes(attrs: AttributeSet?, defStyle: Int) {
        val a: TypedArray = (primary as EditText).context.obtainStyledAttributes(
            attrs,
            Styleables.textView,
            defStyle, 0
        )
        val enabledOnGet: Boolean
        try {
            enabledOnGet = if (a.hasValue(14)) a.getBoolean(14, true) else true
        } finally {
            // Recycles the TypedArray before setEmojiCompatEnabled runs, even when reading the
            // value throws.
            a.recycle()
        }
        setEmojiCompatEnabled(enabledOnGet)
    }

    /**
     * Chains a new request only when task.m() holds and i() yields a Bundle containing
     * "google.messenger". It then sends the Bundle in secondary through the RpcClient in primary.
     * In every other case, a null Bundle included, the original task is returned.
     */
    override fun handleMessengerResult(task: Task<*>): Any? {
        val client = primary as RpcClient
        if (task.m()) {
            val bundle = task.i() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                return client.sendRequest(secondary as Bundle).n(
                    InlineExecutor.instance,
                    Continuations.continuation
                )
            }
        }
        return task
    }

    /**
     * Null stays null and an existing EmojiInputConnection is returned as is, so wrappers never
     * stack. Any other connection is wrapped around the helper's EditText.
     */
    fun wrapInputConnection(ic: InputConnection?, outAttrs: EditorInfo?): EmojiInputConnection? {
        val helper = secondary as EmojiEditHelper
        return if (ic == null) {
            null
        } else {
            val impl = helper.impl
            if (ic is EmojiInputConnection) {
                ic
            } else EmojiInputConnection(
                impl.editText,
                ic,
                outAttrs
            )
        }
    }

    fun putCache(firstClass: Class<*>, secondClass: Class<*>, thirdClass: Class<*>, exceptions: List<*>) {
        (secondary as androidx.collection.a_2<Any, Any>).run {
            // Locks on the map itself, so writers that lock the same map put their entries one at
            // a time.
            synchronized(this) {
                put(
                    ClassTripleKey(
                        firstClass,
                        secondClass,
                        thirdClass
                    ), exceptions
                )
            }
        }
    }

    /**
     * Does nothing when the watcher already has the requested state. Otherwise a registered
     * initCallback is first removed from emojiCompat.b under the write lock of emojiCompat.a, then
     * the flag is set. Enabling also applies the current load state to the EditText.
     */
    fun setEmojiCompatEnabled(enabled: Boolean) {
        val emojiReactive = (secondary as EmojiEditHelper).impl.textWatcher
        if (emojiReactive.isEnabled != enabled) {
            if (emojiReactive.initCallback != null) {
                val emojiCompat = androidx.emoji2.text.c_2.a()
                val callback = emojiReactive.initCallback
                CommonUtils.requireNonNull(callback, "initCallback cannot be null")
                val lock = emojiCompat.a
                lock.writeLock().lock()
                try {
                    emojiCompat.b.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            emojiReactive.isEnabled = enabled
            if (enabled) {
                val loadState = androidx.emoji2.text.c_2.a().b()
                EmojiTextWatcher.applyLoadState(emojiReactive.editText, loadState)
            }
        }
    }

    /**
     * Values that are not s_2 are returned unchanged. For an s_2, its name picks a handler stored
     * by indexByName in primary. An unknown name falls back to the v_2 in secondary, which gets
     * the same name, scope and args.
     */
    fun dispatchEvent(scope: EvalScope, value: p_2): p_2 {
        h1_2.f(scope)
        return if (value is s_2) {
            val args = value.b
            val functions = primary as HashMap<String, x_2>
            val name = value.a
            (if (functions.containsKey(name)) functions[name] as x_2 else secondary as v_2).a(
                name, scope, args)
        } else value
    }

    /**
     * Stores handler under the string form of each key in its a list. HashMap.put replaces an
     * earlier entry, so the handler indexed last wins for a shared name.
     */
    fun indexByName(handler: x_2) {
        for (key in handler.a as ArrayList<L_2>) {
            val name = key.toString()
            (primary as HashMap<String, x_2>).put(name, handler)
        }
    }

    /**
     * Removes the pending task under the registry's lock without reading task, so success and
     * failure are handled alike.
     */
    override fun onComplete(task: Task<*>) {
        val registry = primary as TaskRegistry
        val pendingTask = secondary as PendingTask
        synchronized(registry.lock) {
            registry.pending.remove(pendingTask)
        }
    }

    /**
     * Like onSuccess below, forwards to the SingleCallback held in secondary.
     */
    override fun onError(t: Throwable) {
        (secondary as SingleCallback).onError(t)
    }

    override fun onSuccess(response: Any?) {
        (secondary as SingleCallback).onSuccess(response)
    }
}
