/*
 * Holds a list of StreamConfig rules and finds a one-to-one pairing between them and an
 * equal-sized list of trace configs. matchRules builds every permutation of rule indices with
 * generatePermutations and returns the first pairing in which each trace fits its rule. Rules come
 * from the varargs constructor or addRule, and their insertion order decides which valid pairing
 * is found first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class RuleMatcher {
    public final ArrayList rules = new ArrayList();

    public RuleMatcher() {
    }

    public RuleMatcher(StreamConfig... configs) {
        Collections.addAll(rules, configs);
    }

    // Adds every arrangement of distinct indices below numRules to result
    public static void generatePermutations(ArrayList result, int numRules, int[] current, int index) {
        // current is reused across branches, so each finished permutation is cloned before it is
        // stored. When numRules equals the array length n, this yields n! arrays in lexicographic
        // order; for n = 3 that is [0,1,2], [0,2,1], [1,0,2] and so on, six in all.
        if (index >= current.length) {
            result.add((int[]) current.clone());
            return;
        }
        for (int i = 0; i < numRules; i++) {
            boolean alreadyUsed = false;
            int j = 0;
            // A linear scan of the positions before index skips values already placed.
            while (true) {
                if (j >= index) {
                    break;
                } else if (i == current[j]) {
                    alreadyUsed = true;
                    break;
                } else {
                    j++;
                }
            }
            if (!alreadyUsed) {
                current[index] = i;
                generatePermutations(result, numRules, current, index + 1);
            }
        }
    }

    public final void addRule(StreamConfig rule) {
        this.rules.add(rule);
    }

    public final List matchRules(List traces) {
        ArrayList result = this.rules;
        // An empty trace list always gives an empty list, even when rules exist; a count mismatch
        // gives null.
        if (traces.isEmpty()) {
            return new ArrayList();
        }
        if (traces.size() != result.size()) {
            return null;
        }
        int ruleCount = result.size();
        ArrayList permutations = new ArrayList();
        // All permutations are built up front, so the cost grows factorially: 8 rules mean 40320
        // arrays.
        generatePermutations(permutations, ruleCount, new int[ruleCount], 0);
        StreamConfig[] combination = new StreamConfig[traces.size()];
        for (int[] permutation : (ArrayList<int[]>) permutations) {
            boolean match = true;
            for (int i = 0; i < result.size(); i++) {
                if (permutation[i] < traces.size()) {
                    StreamConfig rule = (StreamConfig) result.get(i);
                    StreamConfig trace = (StreamConfig) traces.get(permutation[i]);
                    // A trace fits when its size id is not above the rule's, the types are equal,
                    // and the usages match or either one is DEFAULT.
                    match = (trace.size.id <= rule.size.id && trace.type == rule.type && (rule.usage == StreamUsage.DEFAULT || trace.usage == StreamUsage.DEFAULT || trace.usage == rule.usage)) & match;
                    if (!match) {
                        break;
                    }
                    // combination is indexed by trace, so on success position k holds the rule
                    // paired with trace k; the returned list is backed by this array.
                    combination[permutation[i]] = (StreamConfig) result.get(i);
                }
            }
            if (match) {
                return Arrays.asList(combination);
            }
        }
        return null;
    }
}
