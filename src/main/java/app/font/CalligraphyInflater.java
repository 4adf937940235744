/*
 * Inflates layout tags into views and then gives text views a font and records theme-dependent
 * attributes. Plain framework tags become their AppCompat versions; any other tag is built by
 * reflection, trying a list of package prefixes when the tag has no dot, and the constructors
 * found are cached in constructorCache. For each TextView the font path comes from the layout
 * attribute named by SkinManager.loadState, a theme reference, the view's style, or finally
 * SkinManager.currentSkinPath, and the Typeface is loaded through the shared FontCache map.
 * Whitelisted resource or theme references become FontAttributeHandlers in
 * attributeWhitelist.handlers, and update, called as an Observer, applies each one again.
 */
package app.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import app.attrs.AttributeWhitelist;
import app.cache.AppConfig;
import app.skin.SkinManager;
import app.theming.AttributeEntry;
import app.theming.FontAttributeHandler;
import app.typeface.FontAttributes;
import app.typeface.FontCache;

public final class CalligraphyInflater implements LayoutInflater.Factory2, Observer {
    /**
     * The two-argument constructor shape that layout inflation relies on; createView looks up only
     * a public constructor with exactly these parameter types.
     */
    public final Class<?>[] constructorSignature = {Context.class, AttributeSet.class};
    /**
     * Keyed by fully qualified class name. Only successful lookups are stored, so a name that
     * fails to load is tried again on every call.
     */
    public final HashMap<String, Constructor<? extends View>> constructorCache = new HashMap<>();
    /**
     * Tried in this order for tags with no dot, and the first prefix that yields a view wins; for
     * example "WebView" fails as "android.widget.WebView" and "android.view.WebView", then loads
     * as "android.webkit.WebView".
     */
    public final String[] widgetPrefixes = {"android.widget.", "android.view.", "android.webkit.", "android.app.",
            "androidx.appcompat.widget."};
    /**
     * Holds the attribute names checked during inflation and the handlers collected for every view
     * this factory creates; this class only ever adds to its handler list.
     */
    public final AttributeWhitelist attributeWhitelist = new AttributeWhitelist(4);

    /**
     * Returns null instead of throwing whenever the class is missing, is not a View (asSubclass
     * throws), has no public (Context, AttributeSet) constructor, or its constructor fails. That
     * null is what lets onCreateView move on to the next prefix.
     */
    public final View createView(String str, Context context, AttributeSet attributeSet) {
        Constructor constructor;
        HashMap<String, Constructor<? extends View>> hashMap = this.constructorCache;
        if (hashMap.containsKey(str)) {
            constructor = (Constructor) hashMap.get(str);
        } else {
            try {
                Class asSubclass = context.getClassLoader().loadClass(str).asSubclass(View.class);
                Class[] clsArr = new Class[2];
                Class[] clsArr2 = this.constructorSignature;
                clsArr[0] = clsArr2[0];
                clsArr[1] = clsArr2[1];
                constructor = asSubclass.getConstructor(clsArr);
                hashMap.put(str, constructor);
            } catch (Exception ignored) {
                constructor = null;
            }
        }
        View view = null;
        if (constructor != null) {
            try {
                // A failed instantiation leaves the cached constructor in place, so the same tag
                // will be tried again next time.
                view = (View) constructor.newInstance(context, attributeSet);
            } catch (Exception ignored) {
            }
        }
        return view;
    }

    /**
     * Returns null when no view could be made, which under LayoutInflater's factory contract lets
     * the inflater fall back to its own creation path.
     */
    @Override
    public final View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        FontAttributeHandler handler = null;
        View view2;
        // Only exact simple tag names match here. A fully qualified tag such as
        // "android.widget.TextView" falls to the default and is built by reflection as the plain
        // framework class.
        switch (str) {
            case "AutoCompleteTextView":
                view2 = new AppCompatAutoCompleteTextView(context, attributeSet);
                break;
            case "Button":
                view2 = new AppCompatButton(context, attributeSet);
                break;
            case "CheckBox":
                view2 = new AppCompatCheckBox(context, attributeSet);
                break;
            case "CheckedTextView":
                view2 = new AppCompatCheckedTextView(context, attributeSet);
                break;
            case "EditText":
                view2 = new AppCompatEditText(context, attributeSet);
                break;
            case "ImageButton":
                view2 = new AppCompatImageButton(context, attributeSet);
                break;
            case "ImageView":
                view2 = new AppCompatImageView(context, attributeSet);
                break;
            case "MultiAutoCompleteTextView":
                view2 = new AppCompatMultiAutoCompleteTextView(context, attributeSet);
                break;
            case "RadioButton":
                // Unlike the other cases this passes 0 as the default style attribute, so no theme
                // default style is looked up for this widget.
                view2 = new AppCompatRadioButton(context, attributeSet, 0);
                break;
            case "RatingBar":
                view2 = new AppCompatRatingBar(context, attributeSet);
                break;
            case "SeekBar":
                view2 = new AppCompatSeekBar(context, attributeSet);
                break;
            case "Spinner":
                view2 = new AppCompatSpinner(context, attributeSet);
                break;
            case "TextView":
                view2 = new AppCompatTextView(context, attributeSet);
                break;
            case "ToggleButton":
                view2 = new AppCompatToggleButton(context, attributeSet);
                break;
            default:
                view2 = null;
                break;
        }
        // Reused further down as the style resource id read from FontAttributes.styleableAttrs; -1
        // means no style was found.
        int indexOf = -1;
        if (view2 == null) {
            // Tags without a package are tried against the framework widget packages
            if (-1 == kotlin.text.StringsKt.indexOf(str, '.', 0, false)) {
                String[] strArr = this.widgetPrefixes;
                int length = strArr.length;
                for (int i = 0; i < length; i++) {
                    view2 = createView(strArr[i] + str, context, attributeSet);
                    if (view2 != null) {
                        break;
                    }
                }
            }
        }
        if (view2 == null) {
            // Tags containing a dot, and simple names that no prefix resolved, get one direct
            // attempt with the tag exactly as written.
            view2 = createView(str, context, attributeSet);
        }
        if (view2 != null) {
            if (view2 instanceof TextView) {
                TextView textView = (TextView) view2;
                Typeface typeface = textView.getTypeface();
                // A typeface that already appears as a value in FontCache counts as a font set
                // earlier, so the path lookup is skipped; containsValue scans every cached entry.
                boolean cached = typeface != null && FontCache.typefaces.containsValue(typeface);
                // Resolve the font path from the view attribute, its theme reference, then its style
                if (!cached) {
                    Context context2 = textView.getContext();
                    SkinManager.INSTANCE.getClass();
                    // A single-entry attribute array holding the font attribute id. Its resource
                    // entry name is used as the raw XML attribute name, and the array itself is
                    // handed to obtainStyledAttributes below.
                    int[] attrs = new int[]{SkinManager.loadState};
                    String loadAttributeValues = null;
                    String resourceEntryName;
                    try {
                        // When the id has no resource name, the direct XML lookups are skipped and
                        // resolution starts at the styled-attribute step.
                        resourceEntryName = context2.getResources().getResourceEntryName(attrs[0]);
                    } catch (Resources.NotFoundException ignored) {
                        resourceEntryName = null;
                    }
                    if (resourceEntryName != null) {
                        int attributeResourceValue = attributeSet.getAttributeResourceValue(null, resourceEntryName, -1);
                        // A positive value means the XML attribute is a string resource reference,
                        // so the text comes from getString; otherwise the literal attribute text
                        // is used.
                        if (attributeResourceValue > 0) {
                            loadAttributeValues = context2.getString(attributeResourceValue);
                        } else {
                            loadAttributeValues = attributeSet.getAttributeValue(null, resourceEntryName);
                        }
                        // A value like "?123" is treated as a theme attribute id and resolved
                        // against the current theme. Only a TYPE_STRING result (type 3) replaces
                        // it; any other result leaves the "?123" text as the path.
                        if (loadAttributeValues != null && loadAttributeValues.startsWith("?")) {
                            if (loadAttributeValues.length() > 1) {
                                String substring = loadAttributeValues.substring(1);
                                if (TextUtils.isDigitsOnly(substring)) {
                                    int parseInt = Integer.parseInt(substring);
                                    TypedValue typedValue = new TypedValue();
                                    context2.getTheme().resolveAttribute(parseInt, typedValue, true);
                                    if (typedValue.type == 3) {
                                        CharSequence charSequence = typedValue.string;
                                        if (charSequence != null) {
                                            loadAttributeValues = charSequence.toString();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Second source: the same attribute resolved through the attribute set and
                    // theme by obtainStyledAttributes, with empty results turned into null.
                    if (TextUtils.isEmpty(loadAttributeValues)) {
                        TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(attributeSet, attrs);
                        if (obtainStyledAttributes != null) {
                            try {
                                loadAttributeValues = obtainStyledAttributes.getString(0);
                                if (TextUtils.isEmpty(loadAttributeValues)) {
                                    loadAttributeValues = null;
                                }
                            } catch (Exception ignored) {
                                loadAttributeValues = null;
                            } finally {
                                obtainStyledAttributes.recycle();
                            }
                        } else {
                            loadAttributeValues = null;
                        }
                    }
                    // Third source: read the style resource id at index 0 of
                    // FontAttributes.styleableAttrs, then read the font attribute from that style.
                    // The value is reset to null first so an empty string cannot survive this
                    // step.
                    if (TextUtils.isEmpty(loadAttributeValues)) {
                        loadAttributeValues = null;
                        TypedArray obtainStyledAttributes2 = context2.obtainStyledAttributes(attributeSet, FontAttributes.styleableAttrs);
                        boolean styleRead = true;
                        if (obtainStyledAttributes2 != null) {
                            try {
                                indexOf = obtainStyledAttributes2.getResourceId(0, -1);
                            } catch (Exception ignored) {
                                styleRead = false;
                            } finally {
                                obtainStyledAttributes2.recycle();
                            }
                        }
                        if (styleRead) {
                            TypedArray obtainStyledAttributes3 = context2.obtainStyledAttributes(indexOf, attrs);
                            if (obtainStyledAttributes3 != null) {
                                try {
                                    loadAttributeValues = obtainStyledAttributes3.getString(0);
                                } catch (Exception ignored) {
                                } finally {
                                    obtainStyledAttributes3.recycle();
                                }
                            }
                        }
                    }
                    // Last resort is the skin's path, so a text view that names no font of its own
                    // gets the skin font.
                    if (loadAttributeValues == null) {
                        SkinManager.INSTANCE.getClass();
                        loadAttributeValues = SkinManager.currentSkinPath;
                    }
                    // An empty path skips font loading and leaves the view's typeface unchanged.
                    if (loadAttributeValues.length() > 0) {
                        AssetManager assets = textView.getContext().getAssets();
                        HashMap hashMap = FontCache.typefaces;
                        // The lock covers both the lookup and the load, so concurrent inflations
                        // load each path only once.
                        synchronized (hashMap) {
                            if (hashMap.containsKey(loadAttributeValues)) {
                                typeface = (Typeface) hashMap.get(loadAttributeValues);
                            } else {
                                try {
                                    // Paths starting with "/" are read from the file system;
                                    // anything else, such as "fonts/Regular.ttf", is resolved
                                    // against the APK's assets.
                                    if (loadAttributeValues.startsWith("/")) {
                                        typeface = Typeface.createFromFile(loadAttributeValues);
                                    } else {
                                        typeface = Typeface.createFromAsset(assets, loadAttributeValues);
                                    }
                                } catch (Exception e) {
                                    Log.w("Calligraphy", "Can't create asset from " + loadAttributeValues + ". Make sure you have passed in the correct path and file name.", e);
                                    // A failed load is cached as null. For example, if
                                    // "fonts/a.ttf" fails, the next view with that path finds the
                                    // key, gets a null typeface and sets nothing, without trying
                                    // again.
                                    hashMap.put(loadAttributeValues, null);
                                    typeface = null;
                                }
                                hashMap.put(loadAttributeValues, typeface);
                            }
                        }
                        if (typeface != null) {
                            textView.setTypeface(typeface);
                        }
                    }
                }
            }
            // Collect whitelisted attributes that reference resources or theme attributes
            if (attributeWhitelist != null) {
                ArrayList arrayList = new ArrayList();
                int attributeCount = attributeSet.getAttributeCount();
                for (int i2 = 0; i2 < attributeCount; i2++) {
                    String attributeName = attributeSet.getAttributeName(i2);
                    // Attribute names are matched exactly against the whitelist's name list.
                    if (((List) attributeWhitelist.attributes).contains(attributeName)) {
                        String attributeValue = attributeSet.getAttributeValue(i2);
                        // Compiled layouts report references as "@" or "?" followed by a decimal
                        // id, which is why the rest of the value is parsed as an integer; for
                        // example "@123" gives resource id 123.
                        if (kotlin.text.StringsKt.startsWith(attributeValue, "?", false) || kotlin.text.StringsKt.startsWith(attributeValue, "@", false)) {
                            int resourceId;
                            if (kotlin.text.StringsKt.startsWith(attributeValue, "?", false)) {
                                int[] resolved = new int[1];
                                int[] themeAttrs = {Integer.parseInt(attributeValue.substring(1))};
                                // The theme attribute is resolved through the view's own context,
                                // and getResourceId falls back to 0 if the theme has no resource
                                // for it.
                                TypedArray typedArray = view2.getContext().obtainStyledAttributes(themeAttrs);
                                resolved[0] = typedArray.getResourceId(0, 0);
                                typedArray.recycle();
                                resourceId = resolved[0];
                            } else {
                                resourceId = Integer.parseInt(attributeValue.substring(1));
                            }
                            arrayList.add(new AttributeEntry(attributeName, resourceId));
                        }
                    }
                }
                // A handler is created only when at least one whitelisted reference was found, and
                // it holds the view together with every entry collected for it.
                if (!arrayList.isEmpty()) {
                    handler = new FontAttributeHandler(view2, arrayList);
                    attributeWhitelist.handlers.add(handler);
                }
            }
            // When AppConfig.deferApply is set, the handler is not run now; it runs later only
            // when update is called.
            if (!AppConfig.deferApply && handler != null) {
                handler.apply();
            }
        }
        return view2;
    }

    /**
     * Observer callback. The Observable and its argument are ignored; every stored handler is run
     * in the order it was added, including those for views inflated long before, on the thread
     * that calls notifyObservers.
     */
    @Override
    public final void update(Observable observable, Object obj) {
        AttributeWhitelist attributeWhitelist2 = this.attributeWhitelist;
        if (attributeWhitelist2 != null) {
            for (FontAttributeHandler handler : (List<FontAttributeHandler>) attributeWhitelist2.handlers) {
                handler.apply();
            }
        }
    }

    /**
     * The one-argument Factory variant forwards with a null parent, so both entry points share the
     * same creation logic.
     */
    @Override
    public final View onCreateView(String str, Context context, AttributeSet attributeSet) {
        return onCreateView(null, str, context, attributeSet);
    }
}
