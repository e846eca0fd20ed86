/*
 * Maps Android layout resource IDs and view tags to binding objects for 23 layouts, and maps
 * binding-variable IDs and tags back to names and layout IDs. A resource ID is first turned into a
 * small local number through a sparse table. A switch then checks the root view's tag against the
 * expected string and constructs the matching binding class. Tag strings are mapped back to
 * resource IDs, and variable IDs to names, through two nested holder classes. Two further mappers
 * are reported as dependencies.
 */
package com.telvora.toybool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.databinding.ActivityActionMoveBindingImpl;
import com.telvora.toybool.databinding.ActivityAudioBindingImpl;
import com.telvora.toybool.databinding.ActivityBladeEffectBindingImpl;
import com.telvora.toybool.databinding.ActivityBoolConnectBindingImpl;
import com.telvora.toybool.databinding.ActivityCommandBindingImpl;
import com.telvora.toybool.databinding.ActivityEffectEditorBindingImpl;
import com.telvora.toybool.databinding.ActivityFactoryResetBindingImpl;
import com.telvora.toybool.databinding.ActivityLightBindingImpl;
import com.telvora.toybool.databinding.ActivityLoginBindingImpl;
import com.telvora.toybool.databinding.ActivityMainBindingImpl;
import com.telvora.toybool.databinding.ActivityParamAdjustBindingImpl;
import com.telvora.toybool.databinding.ActivityPreviewBindingImpl;
import com.telvora.toybool.databinding.ActivityWelcomeBindingImpl;
import com.telvora.toybool.databinding.AdapterAudioBindingImpl;
import com.telvora.toybool.databinding.AdapterBladeEffectBindingImpl;
import com.telvora.toybool.databinding.AdapterBoolSearchBindingImpl;
import com.telvora.toybool.databinding.AdapterLocalEffectBindingImpl;
import com.telvora.toybool.databinding.FragmentAudioLookBindingImpl;
import com.telvora.toybool.databinding.FragmentBladeEffectBindingImpl;
import com.telvora.toybool.databinding.FragmentColorPickBindingImpl;
import com.telvora.toybool.databinding.FragmentConnectBindingImpl;
import com.telvora.toybool.databinding.FragmentLightLookBindingImpl;
import com.telvora.toybool.databinding.FragmentLocalEffectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper with no instance state: every override reads only the
 * static tables below, which are filled once when the class or its nested holders are initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run from 1 to 23 with no gaps or repeats. 0 stays free because the
     * sparse table returns 0 for an unknown resource ID, which getDataBinder reads as a layout it
     * does not handle. Adding a layout needs a new constant, an entry in both static blocks and a
     * new switch case.
     */
    private static final int LAYOUT_ACTIVITYACTIONMOVE = 1;

    private static final int LAYOUT_ACTIVITYAUDIO = 2;

    private static final int LAYOUT_ACTIVITYBLADEEFFECT = 3;

    private static final int LAYOUT_ACTIVITYBOOLCONNECT = 4;

    private static final int LAYOUT_ACTIVITYCOMMAND = 5;

    private static final int LAYOUT_ACTIVITYEFFECTEDITOR = 6;

    private static final int LAYOUT_ACTIVITYFACTORYRESET = 7;

    private static final int LAYOUT_ACTIVITYLIGHT = 8;

    private static final int LAYOUT_ACTIVITYLOGIN = 9;

    private static final int LAYOUT_ACTIVITYMAIN = 10;

    private static final int LAYOUT_ACTIVITYPARAMADJUST = 11;

    private static final int LAYOUT_ACTIVITYPREVIEW = 12;

    private static final int LAYOUT_ACTIVITYWELCOME = 13;

    private static final int LAYOUT_ADAPTERAUDIO = 14;

    private static final int LAYOUT_ADAPTERBLADEEFFECT = 15;

    private static final int LAYOUT_ADAPTERBOOLSEARCH = 16;

    private static final int LAYOUT_ADAPTERLOCALEFFECT = 17;

    private static final int LAYOUT_FRAGMENTAUDIOLOOK = 18;

    private static final int LAYOUT_FRAGMENTBLADEEFFECT = 19;

    private static final int LAYOUT_FRAGMENTCOLORPICK = 20;

    private static final int LAYOUT_FRAGMENTCONNECT = 21;

    private static final int LAYOUT_FRAGMENTLIGHTLOOK = 22;

    /**
     * Highest local number; it equals the initial capacity given to both lookup tables, though
     * that capacity only sizes the storage and does not cap the entries.
     */
    private static final int LAYOUT_FRAGMENTLOCALEFFECT = 23;

    /**
     * Keys are R.layout resource IDs and values are the local numbers above; SparseIntArray keeps
     * int keys unboxed, and its get(key) yields 0 when the key is absent.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

    static {
        // Each put pairs one layout resource with its local number; a resource missing here makes
        // getDataBinder return null for it even when a switch case exists.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_action_move, LAYOUT_ACTIVITYACTIONMOVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio, LAYOUT_ACTIVITYAUDIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blade_effect, LAYOUT_ACTIVITYBLADEEFFECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bool_connect, LAYOUT_ACTIVITYBOOLCONNECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_command, LAYOUT_ACTIVITYCOMMAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_effect_editor, LAYOUT_ACTIVITYEFFECTEDITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_factory_reset, LAYOUT_ACTIVITYFACTORYRESET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_light, LAYOUT_ACTIVITYLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_param_adjust, LAYOUT_ACTIVITYPARAMADJUST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_audio, LAYOUT_ADAPTERAUDIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_blade_effect, LAYOUT_ADAPTERBLADEEFFECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bool_search, LAYOUT_ADAPTERBOOLSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_local_effect, LAYOUT_ADAPTERLOCALEFFECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_look, LAYOUT_FRAGMENTAUDIOLOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blade_effect, LAYOUT_FRAGMENTBLADEEFFECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_pick, LAYOUT_FRAGMENTCOLORPICK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect, LAYOUT_FRAGMENTCONNECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_light_look, LAYOUT_FRAGMENTLIGHTLOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_effect, LAYOUT_FRAGMENTLOCALEFFECT);
    }

    /**
     * Builds the binding for a single root view. For example, layoutId = R.layout.activity_audio
     * gives local number 2. If the view's tag is exactly "layout/activity_audio_0", an
     * ActivityAudioBindingImpl is returned. A tag such as "layout/activity_audio_1" throws
     * IllegalArgumentException, and a null tag throws RuntimeException. A layoutId not in the
     * table returns null without reading the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown IDs come back as 0, so the positive check below filters them out.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts, and for each layout only the variant ending
            // in _0 is accepted.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every local number from 1 to 23 has a case, and every case either returns or throws,
            // so the final return is reached only for IDs absent from the table.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYACTIONMOVE: {
                    // equals is called on the constant string, so a tag of any object type is
                    // compared without a cast; a non-String tag never matches and leads to the
                    // exception below.
                    if ("layout/activity_action_move_0".equals(tag)) {
                        return new ActivityActionMoveBindingImpl(component, view);
                    }
                    // The message carries the received tag, so a view inflated from a different
                    // layout can be told apart in the log.
                    throw new IllegalArgumentException("The tag for activity_action_move is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYAUDIO: {
                    if ("layout/activity_audio_0".equals(tag)) {
                        return new ActivityAudioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_audio is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYBLADEEFFECT: {
                    if ("layout/activity_blade_effect_0".equals(tag)) {
                        return new ActivityBladeEffectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_blade_effect is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYBOOLCONNECT: {
                    if ("layout/activity_bool_connect_0".equals(tag)) {
                        return new ActivityBoolConnectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bool_connect is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCOMMAND: {
                    if ("layout/activity_command_0".equals(tag)) {
                        return new ActivityCommandBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_command is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYEFFECTEDITOR: {
                    if ("layout/activity_effect_editor_0".equals(tag)) {
                        return new ActivityEffectEditorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_effect_editor is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFACTORYRESET: {
                    if ("layout/activity_factory_reset_0".equals(tag)) {
                        return new ActivityFactoryResetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_factory_reset is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLIGHT: {
                    if ("layout/activity_light_0".equals(tag)) {
                        return new ActivityLightBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_light is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPARAMADJUST: {
                    if ("layout/activity_param_adjust_0".equals(tag)) {
                        return new ActivityParamAdjustBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_param_adjust is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPREVIEW: {
                    if ("layout/activity_preview_0".equals(tag)) {
                        return new ActivityPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYWELCOME: {
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new ActivityWelcomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                }
                case LAYOUT_ADAPTERAUDIO: {
                    if ("layout/adapter_audio_0".equals(tag)) {
                        return new AdapterAudioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_audio is invalid. Received: " + tag);
                }
                case LAYOUT_ADAPTERBLADEEFFECT: {
                    if ("layout/adapter_blade_effect_0".equals(tag)) {
                        return new AdapterBladeEffectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_blade_effect is invalid. Received: " + tag);
                }
                case LAYOUT_ADAPTERBOOLSEARCH: {
                    if ("layout/adapter_bool_search_0".equals(tag)) {
                        return new AdapterBoolSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_bool_search is invalid. Received: " + tag);
                }
                case LAYOUT_ADAPTERLOCALEFFECT: {
                    if ("layout/adapter_local_effect_0".equals(tag)) {
                        return new AdapterLocalEffectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_local_effect is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTAUDIOLOOK: {
                    if ("layout/fragment_audio_look_0".equals(tag)) {
                        return new FragmentAudioLookBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_audio_look is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBLADEEFFECT: {
                    if ("layout/fragment_blade_effect_0".equals(tag)) {
                        return new FragmentBladeEffectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_blade_effect is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCOLORPICK: {
                    if ("layout/fragment_color_pick_0".equals(tag)) {
                        return new FragmentColorPickBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_color_pick is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCONNECT: {
                    if ("layout/fragment_connect_0".equals(tag)) {
                        return new FragmentConnectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_connect is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLIGHTLOOK: {
                    if ("layout/fragment_light_look_0".equals(tag)) {
                        return new FragmentLightLookBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_light_look is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOCALEFFECT: {
                    if ("layout/fragment_local_effect_0".equals(tag)) {
                        return new FragmentLocalEffectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_local_effect is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not a key of INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Multi-root variant: for every input it either throws or returns null. A null or empty array
     * returns null at once. For a known layout, a first view without a tag throws
     * RuntimeException. No branch constructs a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked before indexing views[0], which would otherwise throw on a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is examined.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check: turns a tag like "layout/activity_main_0" into
     * R.layout.activity_main. It returns 0 for a null tag and for any tag absent from
     * InnerLayoutIdLookup, following the same 0-means-unknown rule as the local table.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup runs its static block, so the map is built on
        // first use under the JVM's class-initialization locking.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, hence the explicit null test
        // before returning.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name bound to a variable ID; for example, 5 gives "position". IDs outside 0 to 6
     * give null, because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists other mappers to consult for layouts and variables this one does not cover; each call
     * builds a new list holding new mapper instances.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Mapper from the com.telvora.base_lib package; its layouts are not among the 23 handled
        // by the switch above.
        result.add(new com.telvora.base_lib.DataBinderMapperImpl());
        return result;
    }

    /**
     * Keeps the variable-ID-to-name table in its own nested class, so the table is built only when
     * convertBrIdToString is first called.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            // Names are keyed by the contiguous IDs 0 to 6, seven entries matching the initial
            // capacity; ID 0 maps to "_all".
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "currentPos");
            sKeys.put(3, "info");
            sKeys.put(4, "pos");
            sKeys.put(5, "position");
            sKeys.put(6, "showDelete");
        }
    }

    /**
     * Tag-to-resource map used by getLayoutId. Its keys are the same strings the switch in
     * getDataBinder compares against, so a tag added in one place must be added in the other to
     * keep both directions consistent.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

        static {
            // Each tag is the layout name with "layout/" in front and "_0" at the end.
            sKeys.put("layout/activity_action_move_0", R.layout.activity_action_move);
            sKeys.put("layout/activity_audio_0", R.layout.activity_audio);
            sKeys.put("layout/activity_blade_effect_0", R.layout.activity_blade_effect);
            sKeys.put("layout/activity_bool_connect_0", R.layout.activity_bool_connect);
            sKeys.put("layout/activity_command_0", R.layout.activity_command);
            sKeys.put("layout/activity_effect_editor_0", R.layout.activity_effect_editor);
            sKeys.put("layout/activity_factory_reset_0", R.layout.activity_factory_reset);
            sKeys.put("layout/activity_light_0", R.layout.activity_light);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_param_adjust_0", R.layout.activity_param_adjust);
            sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
            sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
            sKeys.put("layout/adapter_audio_0", R.layout.adapter_audio);
            sKeys.put("layout/adapter_blade_effect_0", R.layout.adapter_blade_effect);
            sKeys.put("layout/adapter_bool_search_0", R.layout.adapter_bool_search);
            sKeys.put("layout/adapter_local_effect_0", R.layout.adapter_local_effect);
            sKeys.put("layout/fragment_audio_look_0", R.layout.fragment_audio_look);
            sKeys.put("layout/fragment_blade_effect_0", R.layout.fragment_blade_effect);
            sKeys.put("layout/fragment_color_pick_0", R.layout.fragment_color_pick);
            sKeys.put("layout/fragment_connect_0", R.layout.fragment_connect);
            sKeys.put("layout/fragment_light_look_0", R.layout.fragment_light_look);
            sKeys.put("layout/fragment_local_effect_0", R.layout.fragment_local_effect);
        }
    }
}
