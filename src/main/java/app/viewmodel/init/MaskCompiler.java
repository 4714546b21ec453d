/*
 * Holds one untyped list, parts, read in two ways. findTranscodePath, findTranscoder and
 * findHandler search it, under the instance lock, for entries whose classes fit the requested
 * ones. compile turns a format string into a chain of nodes. It picks a node from the first
 * character, the block flags and the previous character, then recurses with the updated flags and
 * the current character as previousChar. Unescaped '[' opens a value block, '{' a fixed block, and
 * ']' or '}' ends either.
 */
package app.viewmodel.init;

import ac.j_2;

import cb.g_2;
import cb.h_2;
import cb.k_2;
import cb.l_2;

import com.redmadrobot.inputmask.helper.Compiler$FormatError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import imageoptions.p_2;

import v8.k1_2;

public final class MaskCompiler {

    /**
     * Only the int constructor with a variant other than 5 creates the list; after the no-arg or
     * variant-5 constructor it is null and the lookup methods throw NullPointerException.
     */
    public List parts;

    public final synchronized ArrayList findTranscodePath(Class resourceClass, Class transcodeClass) {
        ArrayList list = new ArrayList<>();
        // When the types already fit, no search happens: resourceClass Integer and transcodeClass
        // Number give just [Number].
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            list.add(transcodeClass);
            return list;
        }
        for (a5.b_2 entry : (List<a5.b_2>) parts) {
            if (entry.a.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.b) && !list.contains(entry.b)) {
                list.add(entry.b);
            }
        }
        return list;
    }

    public MaskCompiler(int variant) {
        // Variant 5 leaves the list unset
        if (variant == 5) {
            return;
        }
        this.parts = new ArrayList<>();
    }

    public MaskCompiler() {}

    /**
     * inValueBlock and inFixedBlock say which block the first character falls in; each recursive
     * call passes the character it just handled as previousChar.
     */
    public final bb.e_2 compile(String format, boolean inValueBlock, boolean inFixedBlock, Character previousChar) {
        if (format.length() == 0) {
            return new cb.a_2(null);
        }
        if (format.length() == 0) {
            throw new NoSuchElementException("Char sequence is empty.");
        }
        char current = format.charAt(0);
        // Brackets and backslashes are control characters unless escaped by a preceding backslash
        if (current == '[') {
            // A bracket whose previousChar is a backslash is not a control character and falls
            // through to the value, fixed or plain branches below.
            if (previousChar == null || '\\' != previousChar.charValue()) {
                return compile(j_2.o0(1, format), true, false, current);
            }
        } else if (current == '{') {
            if (previousChar == null || '\\' != previousChar.charValue()) {
                return compile(j_2.o0(1, format), false, true, current);
            }
        } else if (current == ']') {
            if (previousChar == null || '\\' != previousChar.charValue()) {
                return compile(j_2.o0(1, format), false, false, current);
            }
        } else if (current == '}') {
            if (previousChar == null || '\\' != previousChar.charValue()) {
                return compile(j_2.o0(1, format), false, false, current);
            }
        } else if (current == '\\' && (previousChar == null || '\\' != previousChar.charValue())) {
            // An unescaped backslash adds no node; it recurses with the flags unchanged and itself
            // as previousChar, so a following bracket is read as literal.
            return compile(j_2.o0(1, format), inValueBlock, inFixedBlock, current);
        }
        // In a value block '0', 'A' and '_' become l_2 nodes and '9', 'a' and '-' become g_2
        // nodes, each wrapping the recursive result with its own type object.
        if (inValueBlock) {
            if (current == '0') {
                bb.e_2 child = compile(j_2.o0(1, format), true, false, current);
                k_2 type = new k_2();
                return new l_2(child, type);
            }
            if (current == 'A') {
                bb.e_2 child = compile(j_2.o0(1, format), true, false, current);
                cb.j_2 type = new cb.j_2();
                return new l_2(child, type);
            }
            if (current == '_') {
                bb.e_2 child = compile(j_2.o0(1, format), true, false, current);
                h_2 type = new h_2();
                return new l_2(child, type);
            }
            if (current == '\u2026') {
                // The ellipsis repeats the kind of the character before it
                k1_2 type;
                // After '0' or '9' the type is k_2, after 'A' or 'a' it is cb.j_2, and after '_',
                // '-', an ellipsis or '[' it is h_2; this node is built without recursing.
                if ((previousChar == null || previousChar.charValue() != '0')
                        && (previousChar == null || previousChar.charValue() != '9')) {
                    if ((previousChar == null || previousChar.charValue() != 'A')
                            && (previousChar == null || previousChar.charValue() != 'a')) {
                        if ((previousChar == null || previousChar.charValue() != '_')
                                && (previousChar == null || previousChar.charValue() != '-')) {
                            if (previousChar == null || previousChar.charValue() != '\u2026') {
                                if (previousChar == null || previousChar.charValue() != '[') {
                                    Iterator iterator = ((Iterable) parts).iterator();
                                    if (iterator.hasNext()) {
                                        a0.k_2.u(iterator.next());
                                        throw null;
                                    }
                                    throw sneakyThrow(new Compiler$FormatError());
                                }
                                type = new h_2();
                            } else {
                                type = new h_2();
                            }
                        } else {
                            type = new h_2();
                        }
                    } else {
                        type = new cb.j_2();
                    }
                } else {
                    type = new k_2();
                }
                return new l_2(type);
            }
            if (current == '9') {
                bb.e_2 child = compile(j_2.o0(1, format), true, false, current);
                cb.f_2 type = new cb.f_2();
                return new g_2(child, type);
            }
            if (current == 'a') {
                bb.e_2 child = compile(j_2.o0(1, format), true, false, current);
                cb.e_2 type = new cb.e_2();
                return new g_2(child, type);
            }
            if (current == '-') {
                bb.e_2 child = compile(j_2.o0(1, format), true, false, current);
                cb.d_2 type = new cb.d_2();
                return new g_2(child, type);
            }
            // Any other character in a value block ends in Compiler$FormatError when parts is
            // empty.
            Iterator iterator = parts.iterator();
            if (iterator.hasNext()) {
                a0.k_2.u(iterator.next());
                throw null;
            }
            throw sneakyThrow(new Compiler$FormatError());
        }
        // Inside a fixed block each character becomes a cb.b_2 holding that character, and the
        // fixed flag is kept for the recursion.
        if (inFixedBlock) {
            bb.e_2 child = compile(j_2.o0(1, format), false, true, current);
            return new cb.b_2(child, current);
        }
        bb.e_2 child = compile(j_2.o0(1, format), false, false, current);
        return new cb.c_2(child, current);
    }

    public final synchronized a5.a_2 findTranscoder(Class resourceClass, Class transcodeClass) {
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return a5.c_2.l;
        }
        for (a5.b_2 entry : (List<a5.b_2>) parts) {
            if (entry.a.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.b)) {
                // The first matching entry in list order wins; with none, IllegalArgumentException
                // names both classes.
                return entry.c;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }

    public final synchronized p_2 findHandler(Class resourceClass) {
        int size = parts.size();
        for (int i = 0; i < size; i++) {
            // The cast expects c5.d_2 entries, while the two methods above expect a5.b_2, so one
            // instance's list must hold the type the called method reads.
            c5.d_2 entry = (c5.d_2) parts.get(i);
            if (entry.a.isAssignableFrom(resourceClass)) {
                return entry.b;
            }
        }
        return null;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and callers infer T as
        // RuntimeException; the RuntimeException return type lets them write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
