package gurobi;

/**
 * Gurobi attributes.
 */
public class GRB {

    public enum IntAttr { BranchPriority, IISSOS }
    public enum CharAttr { VType, QCSense }
    public enum DoubleAttr { LB, UB, Obj, X, QCRHS }
    public enum StringAttr { VarName, QCName }

    // 0 when the attribute belongs to elements of this kind
    // (1 variable, 3 SOS constraint, 4 quadratic constraint)
    static int checkattrsize(long model, String attrname, int size) {
      int[] attrtype = new int[1];

      int error = GurobiJni.getattrinfo(model, attrname, attrtype);
      // A known attribute of another kind gives 10003, and an unknown one passes the library's own
      // code through.
      if (error != 0) {
        return error;
      }
      if (attrtype[0] != size) {
        return 10003;
      }
      return 0;
    }
}
