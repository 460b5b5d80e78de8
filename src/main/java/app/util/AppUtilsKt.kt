/*
 * Groups standalone helpers for date strings, text, arrays, browser intents, Glide, hash-table
 * sizing, closing resources and class lookup through reflection; Java callers reach them as static
 * methods of AppUtilsKt. The helpers share no state, and each date helper builds a new
 * SimpleDateFormat on every call rather than reusing one formatter.
 */
@file:JvmName("AppUtilsKt")

package app.util

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.error.GlideRequestManager
import com.bumptech.glide.Glide
import java.io.Closeable
import java.lang.Boolean as JavaBoolean
import java.lang.Byte as JavaByte
import java.lang.Character as JavaCharacter
import java.lang.Double as JavaDouble
import java.lang.Float as JavaFloat
import java.lang.Integer as JavaInteger
import java.lang.Long as JavaLong
import java.lang.Short as JavaShort
import java.lang.Void as JavaVoid
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Parses a date such as "05-Mar-2021, 14:30" with English month abbreviations and rewrites it as
 * "2021-03-05 14:30:00"; input that does not fit the first pattern makes parse throw
 * ParseException.
 */
@SuppressLint("SimpleDateFormat")
inline fun String.stringDateReformat(): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(SimpleDateFormat("dd-MMM-yyyy, HH:mm", Locale.US).parse(this))

/**
 * Strings of 101 chars or more are cut to their first 100 and shorter ones are returned unchanged,
 * so the result never exceeds 100 chars.
 */
inline fun String.substring100(): String =
        if (this.length >= 101) {
            this.substring(0, 100)
        } else {
            this
        }

inline fun String.fromStringToDate(): Date =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(this)

/**
 * An empty string shows the current time; otherwise the stored "yyyy-MM-dd HH:mm:ss" form is
 * parsed and rendered with the full weekday name and short month name in Indonesian.
 */
inline fun String.toDisplayDate(): String =
        SimpleDateFormat("EEEE, dd MMM yyyy, HH:mm", Locale("id", "ID")).format(
        if (this == "")
            Calendar.getInstance().time
            else SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("id", "ID")).parse(this)
    )

private fun String.capitalize(): String =
    this.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString()
    }

/**
 * Splits on single spaces only, so runs of spaces leave empty pieces that are rejoined and keep
 * the spacing; for example "berita hari ini" becomes "Berita Hari Ini".
 */
fun String.toCapitalizeFirstChar(): String =
        if (this.isEmpty()) this
        else this.split(" ").joinToString(" ") { it.capitalize() }

inline fun String.checkUrlFormat(): String =
        if (this.contains("https")) this else this.replace("http", "https")

fun Char.isWhitespaceOrSpace(): Boolean =  JavaCharacter.isWhitespace(this) || JavaCharacter.isSpaceChar(this)

/**
 * Zero or several elements throw instead of returning null, so callers must know that the array
 * holds exactly one char.
 */
fun CharArray.single(): Char =
    when (size) {
        0 -> throw NoSuchElementException("Array is empty.")
        1 -> this[0]
        else -> throw IllegalArgumentException("Array has more than one element.")
    }

inline fun String.isValidEmail(): Boolean =
    this.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}".toRegex())

/**
 * Zero or one element gives an immutable empty or single-element list, and larger arrays are
 * copied into an ArrayList sized to the array length.
 */
fun <T> Array<T>.toList(): List<T> {
    return when (size) {
        0 -> emptyList()
        1 -> listOf(this[0])
        else -> toCollection(ArrayList<T>(size))
    }
}

@Suppress("NOTHING_TO_INLINE", "SpellCheckingInspection")
public inline infix fun <T> Array<out T>.contains(element: T): Boolean {
    @Suppress("UNCHECKED_CAST", "REDUNDANT_CALL_OF_CONVERSION_METHOD")
    return (this as Array<T>).indexOf(element) >= 0
}

/**
 * Only ActivityNotFoundException is caught, so any other exception from startActivity reaches the
 * caller.
 */
fun Context.openBrowser(url: String) {

    try {

        val intent = Intent(Intent.ACTION_VIEW)

        intent.data = Uri.parse(url)

        startActivity(intent)

    } catch (e: ActivityNotFoundException) {
        // no app can open the link; it is ignored
    }

}

inline fun failureResult(exception: Throwable): Any = Result.failure<Any?>(exception)

/**
 * Divides by scaledDensity, which includes the user's font scale; for example 42 px at a
 * scaledDensity of 2.625 gives 16 sp.
 */
fun pxToSp(px: Float, res: Resources): Float =
    px / res.displayMetrics.scaledDensity

/**
 * Uses the synchronized mode, so the initializer runs at most once even when several threads read
 * the value for the first time together.
 */
public inline fun <T> lazy(noinline initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

/**
 * If Glide.with returns anything other than a GlideRequestManager, the cast throws
 * ClassCastException.
 */
fun glideWith(context: Context): GlideRequestManager =
    Glide.with(context) as GlideRequestManager

fun glideWith(fragment: Fragment): GlideRequestManager =
    Glide.with(fragment) as GlideRequestManager

// initial capacity for a hash table meant to hold the given number of entries at load factor 0.75
fun expandCapacity(oldCapacity: Int): Int =
    when {
        // A negative count is returned as is.
        oldCapacity < 0 -> oldCapacity
        // Counts 0, 1 and 2 map to 1, 2 and 3.
        oldCapacity < 3 -> oldCapacity + 1
        // For example, 12 entries give (16.0 + 1.0).toInt() = 17, which keeps 12 entries below
        // 0.75 of the capacity; counts from 2^30 upward give Int.MAX_VALUE.
        oldCapacity < 1073741824 -> (oldCapacity / 0.75F + 1.0F).toInt()
        else -> Int.MAX_VALUE
    }

/**
 * When an exception is already in flight, a failure from close is added to it as suppressed, so
 * the first exception is not replaced.
 */
public inline fun Closeable?.closeFinally(cause: Throwable?) {
    when {
        this == null -> {}
        cause == null -> close()
        else ->
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }
}

/**
 * For a positive y the result lies in 0 until y; for example floorMod(-7, 3) takes -7 % 3 = -1 and
 * adds 3 to give 2, while a y of zero makes % throw ArithmeticException.
 */
fun floorMod(x: Int, y: Int): Int {
    val r = x % y
    // a negative remainder is moved up by the divisor
    return if (r < 0) {
        r + y
    } else {
        r
    }
}

/**
 * Case-insensitive mode tries both the upper-case and the lower-case mapping, because some chars
 * match under only one of them.
 */
fun charEqualsIgnoreCase(c1: kotlin.Char, c2: kotlin.Char, ignoreCase: kotlin.Boolean): kotlin.Boolean {
    if (c1.equals(c2)) {
        return true
    } else if (!ignoreCase) {
        return false
    } else if (c1.uppercaseChar() == c2.uppercaseChar()) {
        return true
    } else if (c1.lowercaseChar() == c2.lowercaseChar()) {
        return true
    } else {
        return false
    }
}

/**
 * With attachToRoot false, the parent supplies the layout params but the view comes back
 * unattached, so the caller or a RecyclerView must add it.
 */
fun Context.inflate(layout: Int, parent: ViewGroup): View =
        LayoutInflater.from(this).inflate(layout, parent, false)

/**
 * A ContinuationImpl is swapped for the form wrapped by its dispatcher, and a continuation of any
 * other type is returned as is.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? kotlin.coroutines.jvm.internal.ContinuationImpl)?.intercepted() as Continuation<T>? ?: this

/**
 * Reads the Java class from the class-backed KClass implementation; a KClass of any other type
 * makes the cast throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.java: Class<T>
    get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

/**
 * Unlike java, this swaps a primitive class for its boxed type, so Int::class gives
 * java.lang.Integer, while a non-primitive class is returned unchanged.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        val thisJClass = (this as ClassBasedDeclarationContainer).jClass
        if (!thisJClass.isPrimitive) return thisJClass as Class<T>
        // primitive classes are swapped for their boxed counterparts
        return when (thisJClass.name) {
            "double" -> JavaDouble::class.java
            "int" -> JavaInteger::class.java
            "byte" -> JavaByte::class.java
            "char" -> JavaCharacter::class.java
            "long" -> JavaLong::class.java
            "void" -> JavaVoid::class.java
            "boolean" -> JavaBoolean::class.java
            "float" -> JavaFloat::class.java
            "short" -> JavaShort::class.java
            else -> thisJClass
        } as Class<T>
    }
