/*
 * Stand-in for GurobiJni, the Java face of Gurobi's native library, which
 * can't be had here. Written from its callers: it keeps each model's
 * elements and their attribute values in memory. It does not optimize:
 * a solution attribute such as X holds what was last written to it.
 */
package gurobi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GurobiJni {

    // Kind of element each attribute belongs to
    // (1 variable, 3 SOS constraint, 4 quadratic constraint)
    private static final Map<String, Integer> kinds = Map.ofEntries(
      Map.entry("BranchPriority", 1), Map.entry("VType", 1),
      Map.entry("LB", 1), Map.entry("UB", 1), Map.entry("Obj", 1),
      Map.entry("X", 1), Map.entry("VarName", 1), Map.entry("IISSOS", 3),
      Map.entry("QCSense", 4), Map.entry("QCRHS", 4), Map.entry("QCName", 4));

    // Model handle -> kind -> elements, each with its attribute values
    private static final Map<Long, Map<Integer, List<Map<String, Object>>>>
      models = new HashMap<>();

    // A new, empty model: its handle in model[0], never 0
    public static int newmodel(long[] model) {
      model[0] = models.size() + 1;
      models.put(model[0], Map.of(1, new ArrayList<>(), 3, new ArrayList<>(),
				  4, new ArrayList<>()));
      return 0;
    }

    // A new element of this kind: its index in index[0]
    private static Map<String, Object> add(long model, int kind,
					   int[] index) {
      List<Map<String, Object>> elements = models.get(model).get(kind);
      index[0] = elements.size();
      elements.add(new HashMap<>());
      return elements.get(index[0]);
    }

    public static int addvar(long model, double lb, double ub, double obj,
			     char vtype, String varname, int[] col) {
      Map<String, Object> var = add(model, 1, col);
      var.put("LB", lb);
      var.put("UB", ub);
      var.put("Obj", obj);
      var.put("VType", vtype);
      var.put("VarName", varname);
      return 0;
    }

    // The terms are kept under names that are no attributes
    public static int addqconstr(long model, int[] lind, double[] lval,
				 int[] qrow, int[] qcol, double[] qval,
				 char sense, double rhs, String name,
				 int[] qc) {
      Map<String, Object> qconstr = add(model, 4, qc);
      qconstr.put("lind", lind.clone());
      qconstr.put("lval", lval.clone());
      qconstr.put("qrow", qrow.clone());
      qconstr.put("qcol", qcol.clone());
      qconstr.put("qval", qval.clone());
      qconstr.put("QCSense", sense);
      qconstr.put("QCRHS", rhs);
      qconstr.put("QCName", name);
      return 0;
    }

    public static int addsos(long model, int[] ind, double[] weight,
			     int type, int[] sos) {
      Map<String, Object> set = add(model, 3, sos);
      set.put("ind", ind.clone());
      set.put("weight", weight.clone());
      set.put("type", type);
      return 0;
    }

    public static int getattrinfo(long model, String attrname,
				  int[] attrtype) {
      if (!kinds.containsKey(attrname)) return 10004;
      attrtype[0] = kinds.get(attrname);
      return 0;
    }

    // Attribute values of the element that the attribute belongs to
    private static Map<String, Object> element(long model, String attrname,
					       int element) {
      return models.get(model).get(kinds.get(attrname)).get(element);
    }

    public static int getintattrlist(long model, String attrname,
				     int element, int len, int[] ind,
				     int[] values) {
      if (!kinds.containsKey(attrname)) return 10004;
      values[0] = (Integer) element(model, attrname, element)
        .getOrDefault(attrname, 0);
      return 0;
    }

    public static int getcharattrlist(long model, String attrname,
				     int element, int len, int[] ind,
				     char[] values) {
      if (!kinds.containsKey(attrname)) return 10004;
      values[0] = (Character) element(model, attrname, element)
        .getOrDefault(attrname, (char) 0);
      return 0;
    }

    public static int getdblattrlist(long model, String attrname,
				     int element, int len, int[] ind,
				     double[] values) {
      if (!kinds.containsKey(attrname)) return 10004;
      // An attribute that was never written, such as X, gives 0.0 in this stub, whereas Gurobi
      // returns an error code for X while the model holds no solution.
      values[0] = (Double) element(model, attrname, element)
        .getOrDefault(attrname, 0.0);
      return 0;
    }

    public static int getstrattrlist(long model, String attrname,
				     int element, int len, int[] ind,
				     String[] values) {
      if (!kinds.containsKey(attrname)) return 10004;
      values[0] = (String) element(model, attrname, element)
        .getOrDefault(attrname, "");
      return 0;
    }

    public static int setintattrlist(long model, String attrname,
				     int element, int len, int[] ind,
				     int[] values) {
      if (!kinds.containsKey(attrname)) return 10004;
      element(model, attrname, element).put(attrname, values[0]);
      return 0;
    }

    public static int setcharattrlist(long model, String attrname,
				     int element, int len, int[] ind,
				     char[] values) {
      if (!kinds.containsKey(attrname)) return 10004;
      element(model, attrname, element).put(attrname, values[0]);
      return 0;
    }

    public static int setdblattrlist(long model, String attrname,
				     int element, int len, int[] ind,
				     double[] values) {
      if (!kinds.containsKey(attrname)) return 10004;
      // This stub stores any attribute, X included, whereas Gurobi rejects writes to solution
      // attributes such as X.
      element(model, attrname, element).put(attrname, values[0]);
      return 0;
    }

    public static int setstrattrlist(long model, String attrname,
				     int element, int len, int[] ind,
				     String[] values) {
      if (!kinds.containsKey(attrname)) return 10004;
      element(model, attrname, element).put(attrname, values[0]);
      return 0;
    }
}
