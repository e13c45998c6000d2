/*
 * Wraps one quadratic constraint of a native model as a pair of model handle and constraint index.
 * It reads and writes char, double and string attributes through GurobiJni. Every accessor follows
 * the same order: it rejects an unbound wrapper, then checks the attribute name with
 * GRB.checkattrsize, then makes the native call. A nonzero status from either call becomes a
 * GRBException carrying that code.
 */
package gurobi;

/**
 * Class for Gurobi quadratic constraint objects.
 */

public class GRBQConstr {

    // Native wrapper data
    private long model;
    /**
     * Index of the constraint in the native model; a negative value marks an unbound wrapper.
     */
    private int  num;

    /**
     * No method here ever changes model afterwards, so every get and set on an object built this
     * way throws error 20001.
     */
    GRBQConstr() {
      num = -2;
      model = 0;
    }

    GRBQConstr(long Cmodel, int qc) {
      model = Cmodel;
      num = qc;
    }

    protected void finalize() {
    }

    /**
     * Package-private, so only code in this package can rebind the index; the model handle stays
     * as it was constructed.
     */
    void setindex(int qc) { num = qc; }
    int getindex() { return num; }

    public char get(GRB.CharAttr attr) throws GRBException {
      // Both checks are needed, because a wrapper built with a valid index but a zero handle must
      // also be refused.
      if (num < 0 || model == 0) {
        throw new GRBException(20001);
      }

      // A nonzero status here stops the method before the native list call, so an attribute name
      // that this check rejects never reaches it.
      int error = GRB.checkattrsize(model, attr.toString(),
				    4);
      if (error != 0) {
	throw new GRBException("Not QConstr attribute", error);
      }

      // One-element arrays carry the value across the native call, and the result is read back
      // from value[0].
      int[]  ind   = new int[1];
      char[] value = new char[1];

      error = GurobiJni.getcharattrlist(model, attr.toString(), num, 0,
					ind, value);
      if (error != 0) {
        throw new GRBException("Error at GRBQConstr.get", error);
      }

      return value[0];
    }

    public double get(GRB.DoubleAttr attr) throws GRBException {
      if (num < 0 || model == 0) {
        throw new GRBException(20001);
      }

      int error = GRB.checkattrsize(model, attr.toString(),
				    4);
      if (error != 0) {
	throw new GRBException("Not QConstr attribute", error);
      }

      int[]    ind   = new int[1];
      double[] value = new double[1];

      error = GurobiJni.getdblattrlist(model, attr.toString(), num, 0,
				      ind, value);
      if (error != 0) {
        throw new GRBException("Error at GRBQConstr.get", error);
      }

      return value[0];
    }

    public String get(GRB.StringAttr attr) throws GRBException {
      if (num < 0 || model == 0) {
        throw new GRBException(20001);
      }

      int error = GRB.checkattrsize(model, attr.toString(),
				    4);
      if (error != 0) {
	throw new GRBException("Not QConstr attribute", error);
      }

      int[]    ind   = new int[1];
      String[] value = new String[1];

      error = GurobiJni.getstrattrlist(model, attr.toString(), num, 0,
				       ind, value);
      if (error != 0) {
        throw new GRBException("Error at GRBQConstr.get", error);
      }

      return value[0];
    }

    public void set(GRB.CharAttr attr, char newvalue) throws GRBException {
      if (num < 0 || model == 0) {
        throw new GRBException(20001);
      }

      int error = GRB.checkattrsize(model, attr.toString(),
				    4);
      if (error != 0) {
	throw new GRBException("Not QConstr attribute", error);
      }

      int[]  ind = new int[1];
      char[] tmp = new char[1];

      // The new value travels to the native setter inside a one-element array, and ind is passed
      // as freshly created.
      tmp[0] = newvalue;
      error = GurobiJni.setcharattrlist(model, attr.toString(), num, 0,
					ind, tmp);
      if (error != 0) {
        throw new GRBException("Error at GRBQConstr.set", error);
      }
    }

    public void set(GRB.DoubleAttr attr, double newvalue) 
      throws GRBException {
      if (num < 0 || model == 0) {
        throw new GRBException(20001);
      }

      int error = GRB.checkattrsize(model, attr.toString(),
				    4);
      if (error != 0) {
	throw new GRBException("Not QConstr attribute", error);
      }

      int[]    ind = new int[1];
      double[] tmp = new double[1];

      tmp[0] = newvalue;
      error = GurobiJni.setdblattrlist(model, attr.toString(), num, 0,
				       ind, tmp);
      if (error != 0) {
        throw new GRBException("Error at GRBQConstr.set", error);
      }
    }

    public void set(GRB.StringAttr attr, String newvalue) 
      throws GRBException {
      if (num < 0 || model == 0) {
        throw new GRBException(20001);
      }

      int error = GRB.checkattrsize(model, attr.toString(),
				    4);
      if (error != 0) {
	throw new GRBException("Not QConstr attribute", error);
      }

      int[]    ind         = new int[1];
      String[] tmp = new String[1];

      tmp[0] = newvalue;
      error = GurobiJni.setstrattrlist(model, attr.toString(), num, 0,
				       ind, tmp);
      if (error != 0) {
        throw new GRBException("Error at GRBQConstr.set", error);
      }
    }
}
