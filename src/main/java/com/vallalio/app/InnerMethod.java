/*
 * Wraps either a reflected Method or a plain label string and renders it as text in several
 * formats. Method-backed instances build their descriptions lazily from return type, name and
 * parameter types, caching them in holder and innerHolder. Label instances use the string as
 * given. Both equals and compareTo compare toString() joined with uniqueId, so instances with
 * identical text are told apart only by uniqueId.
 */
package com.vallalio.app;

import java.lang.reflect.Method;

public class InnerMethod implements Comparable {
    /**
     * Shared label instance with no Method, so every text form comes from the label string.
     */
    public static InnerMethod MESSAGE = new InnerMethod("message", "SecuredMessageTriggerBean message");
    Method method; String holder;
    private String innerHolder;
    String varDesc;
    int uniqueId;

    public InnerMethod() {
    }

    public InnerMethod(Method m) {
        method = m;
        holder = null;
        innerHolder = null;
    }

    public InnerMethod(String s, String varDesc) {
        this(s);
        this.varDesc = varDesc;
    }

    public InnerMethod(String s) {
        method = null;
        holder = s;
        innerHolder = s;
    }

    public int compareTo(Object o) {
        InnerMethod m = (InnerMethod) o;
        // uniqueId is joined as decimal text, so ordering is lexicographic: "x" with id 10 sorts
        // before "x" with id 2.
        return (toString() + uniqueId).compareTo(m.toString() + m.uniqueId);
    }



    public Method getMethod() {
        return method;
    }

    public String getHolder() {
        return holder;
    }

    private String getInnerHolder() {
        return innerHolder;
    }

    public void setUniqueId(int id) {
        this.uniqueId = id;
    }

    public boolean equals(Object obj) {
        if (obj instanceof InnerMethod) {
            InnerMethod m = (InnerMethod) obj;
            return (toString() + uniqueId).equals(m.toString() + m.uniqueId);
        } else
            return false;
    }

    public String getDescription() {
        // Only the Method constructor leaves holder null; the first call builds and caches text
        // such as "void run(int, String)".
        if (getHolder()==null) {
            StringBuffer s = new StringBuffer();
            s.append(getShortName(getMethod().getReturnType())).append(' ').append(getMethod().getName()).append('(');
            Class[] c = getMethod().getParameterTypes();
            if (c.length > 0) {
                for (int k = 0; k < c.length; k++) {
                    s.append(getShortName(c[k]));
                    if (k != c.length - 1) s.append(", ");
                }
            }
            s.append(')');
            holder = s.toString();
        }
        return getHolder();
    }

    private String getInnerDescription() {
        if (getInnerHolder()==null) {
            StringBuffer s = new StringBuffer();
            // Puts the name before the return type, for example "run void(int, String)"; toString
            // relies on this form.
            s.append(getMethod().getName()).append(' ').append(getShortName(getMethod().getReturnType())).append('(');
            Class[] c = getMethod().getParameterTypes();
            if (c.length > 0) {
                for (int k = 0; k < c.length; k++) {
                    s.append(getShortName(c[k]));
                    if (k != c.length - 1) s.append(", ");
                }
            }
            s.append(')');
            innerHolder = s.toString();
        }
        return getInnerHolder();
    }

    private String getShortName(Class c) {
        String inClassName = c.getName();
        // Object array names look like "[[Ljava.lang.String;": the cut after the last '[' plus 'L'
        // gives "String[]", with all dimensions collapsed to one pair. Primitive arrays such as
        // "[I" lack ';' and pass through unchanged.
        if (inClassName.endsWith(";")) {
            int ind = inClassName.lastIndexOf("[");
            if (ind > -1) {
                inClassName = inClassName.substring(ind + 2) ;
            }
            inClassName = inClassName.substring(0, inClassName.length() - 1);
            inClassName = inClassName + "[]";
        }
        return inClassName.substring(inClassName.lastIndexOf('.') + 1);
    }

    public String toString() {
        if (getMethod()!=null) {
            // Concatenating the Class adds its toString form, which includes the "class " or
            // "interface " prefix.
            return getInnerDescription() + " /" + getMethod().getDeclaringClass() + '/';
        } else {
            return getInnerHolder();
        }
    }

    public String getString() {
        String ret = "";
        if (getMethod()!=null) {
            StringBuffer s = new StringBuffer();
            // Yields call-style text without a return type, for example ".run(int, String)".
            s.append('.').append(getMethod().getName()).append('(');
            Class[] c = getMethod().getParameterTypes();
            if (c.length > 0) {
                for (int k = 0; k < c.length; k++) {
                    s.append(getShortName(c[k]));
                    if (k != c.length - 1) s.append(", ");
                }
            }
            s.append(')');
            ret = ret + s.toString();
        } else {
          ret = ret + getHolder();
        }
        return ret;
    }

    public String getVarDesc() {
        return varDesc;
    }
}
