/*
 * Starts a registered activity-result request for a key and lets the caller drop that
 * registration. launch reads the request code that ResultRegistry holds for key, lists key in the
 * registry's launchedKeys, and hands the code, contract and input to the registry's onLaunch.
 * unregister passes key to the registry's unregisterKey.
 */
package unnamed;

import java.util.ArrayList;

public final class ActivityLauncher2 extends ResultLauncher {
    public final ResultContract contract;
    public final int kind;
    public final String key;
    public final ResultRegistry registry;

    public ActivityLauncher2(ResultRegistry resultRegistry, String str, ResultContract resultContract, int i) {
        this.kind = i;
        this.registry = resultRegistry;
        this.key = str;
        this.contract = resultContract;
    }

    @Override
    public final void launch(Object obj) {
        // Both branches run the same steps, so the value of kind does not change what launch does.
        switch (this.kind) {
            case 0:
                ResultRegistry resultRegistry = this.registry;
                ArrayList<String> arrayList = resultRegistry.launchedKeys;
                ResultContract resultContract = this.contract;
                String str = this.key;
                // The code is stored boxed as a Number. A key missing from keyToRequestCode yields
                // null and leads to the illegal-state report below instead of a launch.
                Object code = resultRegistry.keyToRequestCode.get(str);
                if (code != null) {
                    int requestCode = ((Number) code).intValue();
                    // The key is added before onLaunch, so it is already listed while the launch
                    // runs. If onLaunch throws, the catch removes it and rethrows, leaving
                    // launchedKeys as it was before the call.
                    arrayList.add(str);
                    try {
                        resultRegistry.onLaunch(requestCode, resultContract, obj);
                        return;
                    } catch (Exception e) {
                        arrayList.remove(str);
                        throw e;
                    }
                }
                // Reached only when key has no request code, for example before registration. The
                // message carries the contract and input so the failing launcher can be
                // identified.
                Failures.illegalState("Attempting to launch an unregistered ActivityResultLauncher with contract ", resultContract, " and input ", obj, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                return;
            default:
                ResultRegistry resultRegistry2 = this.registry;
                ArrayList<String> arrayList2 = resultRegistry2.launchedKeys;
                ResultContract resultContract2 = this.contract;
                String str2 = this.key;
                Object code2 = resultRegistry2.keyToRequestCode.get(str2);
                if (code2 != null) {
                    int requestCode2 = ((Number) code2).intValue();
                    arrayList2.add(str2);
                    try {
                        resultRegistry2.onLaunch(requestCode2, resultContract2, obj);
                        return;
                    } catch (Exception e2) {
                        arrayList2.remove(str2);
                        throw e2;
                    }
                }
                Failures.illegalState("Attempting to launch an unregistered ActivityResultLauncher with contract ", resultContract2, " and input ", obj, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                return;
        }
    }

    /**
     * Delegates to the registry using this launcher's key. The launcher's own fields are left
     * unchanged.
     */
    public void unregister() {
        this.registry.unregisterKey(this.key);
    }
}
