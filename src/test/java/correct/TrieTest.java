/*
 * Checks Trie directly: insertion, exact lookup, prefix completion, and keyboard-neighbour
 * correction into a priority queue ordered by a WordComparator built from the typed word.
 */
package correct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;

import org.junit.Test;

public class TrieTest {

    private static Trie trie(String... words) {
        Trie trie = new Trie();
        for (String word : words) {
            trie.insert(word);
        }
        return trie;
    }

    @Test
    public void storesWordsAndCompletesPrefixes() {
        Trie trie = trie("cart", "car", "do", "care", "cat");
        assertTrue(trie.exists("car"));
        // ca lies on the path to car, care, cart and cat but was never inserted, so it does not
        // count as a word.
        assertFalse(trie.exists("ca"));
        assertFalse(trie.exists("dog"));
        // The prefix itself comes first when it is stored, then its extensions in alphabetical
        // order; a prefix with no words gives an empty list.
        assertEquals(Arrays.asList("car", "care", "cart"), trie.complete("car"));
        assertEquals(Arrays.asList(), trie.complete("x"));
    }

    @Test
    public void ranksKeyboardNeighbourCorrections() {
        Trie trie = trie("hat", "cats", "cat", "bat", "vat", "vase");
        HashMap<Character, char[]> keyboard = new HashMap<Character, char[]>();
        // Each key lists itself first, then the letters it may stand in for.
        keyboard.put('v', new char[] {'v', 'c', 'b'});
        keyboard.put('s', new char[] {'s', 'a'});
        keyboard.put('t', new char[] {'t'});
        PriorityQueue<String> corrections = new PriorityQueue<String>(new WordComparator("vst"));
        // Matches are added to the queue passed in rather than returned, so draining it below
        // gives the ranking.
        trie.correct(corrections, "vst", keyboard, "");
        List<String> ranked = new ArrayList<String>();
        while (!corrections.isEmpty()) {
            ranked.add(corrections.remove());
        }
        // hat is absent because h is not listed for v, and vase because its third letter is not t;
        // cats comes last as an extension of cat.
        assertEquals(Arrays.asList("vat", "bat", "cat", "cats"), ranked);
    }
}
