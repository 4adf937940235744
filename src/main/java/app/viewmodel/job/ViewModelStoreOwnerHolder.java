/*
 * Implements ConfigValue. showDialog shows an EasterEggFragment on the given FragmentManager, and
 * buildDebugInfo returns ten text lines describing the running build and this install.
 */
package app.viewmodel.job;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.debug.EasterEggFragment;

import config.ConfigRepositoryImpl;

import app.di.ServiceLocator;

import app.activation2.ActivationDataReader;

import app.flags.BuildFlags;


import easteregg.ConfigValue;

import java.util.List;

public final class ViewModelStoreOwnerHolder implements ConfigValue {
    @Override
    public final void showDialog(FragmentManager fragmentManager) {
        // "EasterDialog" is the tag the FragmentManager files the dialog under, so it can later be
        // found by that tag.
        new EasterEggFragment().show(fragmentManager, "EasterDialog");
    }

    /**
     * Reads identifiers from ActivationDataReader and ServiceLocator, plus flags from BuildFlags.
     * The version, buildId and buildType lines are fixed text rather than values read at run time.
     */
    @Override
    public final List<String> buildDebugInfo(Context context) {
        ActivationDataReader reader = ActivationDataReader.Instance.getInstance();
        // A null uid or flag prints as the text "null", since string concatenation turns a null
        // reference into "null".
        Long uid = ServiceLocator.getCurrentUserId();
        String did = reader.getDid();
        String channel = reader.getEntertainChannel();
        String subChannel = reader.getEntertainSubChannel();
        String installChannel = ActivationDataReader.getInstallChannel();
        Boolean isPayPackage = BuildFlags.isPayPackage;
        Boolean isNeedWalle = BuildFlags.isNeedWalle;
        return kotlin.collections.CollectionsKt.listOf(new String[]{
                "package: " + context.getPackageName(),
                "version: 1.10.00(11000065)",
                "buildId: JK_284",
                "uid: " + uid,
                "did: " + did,
                "cha: " + channel + ", sub: " + subChannel + ", install_cha: " + installChannel,
                "limitVersion: " + ConfigRepositoryImpl.INSTANCE.getConfigState().getValue(),
                "buildType: release",
                "isPayPackage: " + isPayPackage,
                "isNeedWalle: " + isNeedWalle
        });
    }
}
