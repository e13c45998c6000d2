/*
 * Tests attribute reads and writes through variable, quadratic-constraint and SOS handles of real
 * models, rejection of attributes that belong to another kind of element, and expression values
 * computed from X. Each attribute read is checked against the value given to the add method or to
 * the last set call.
 */
package gurobi;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GRBModelTest {

    @Test
    void variableAttributes() throws GRBException {
      GRBModel model = new GRBModel();
      GRBVar x = model.addVar(0, 10, 2, 'C', "x");
      GRBVar y = model.addVar(-1, 1, 0, 'B', "y");
      assertEquals(10, x.get(GRB.DoubleAttr.UB));
      assertEquals(-1, y.get(GRB.DoubleAttr.LB));
      assertEquals(2, x.get(GRB.DoubleAttr.Obj));
      assertEquals('B', y.get(GRB.CharAttr.VType));
      assertEquals("x", x.get(GRB.StringAttr.VarName));
      // BranchPriority was never written, so it reads the default 0.
      assertEquals(0, x.get(GRB.IntAttr.BranchPriority));

      x.set(GRB.IntAttr.BranchPriority, 3);
      x.set(GRB.CharAttr.VType, 'I');
      x.set(GRB.DoubleAttr.UB, 5);
      x.set(GRB.StringAttr.VarName, "z");
      assertEquals(3, x.get(GRB.IntAttr.BranchPriority));
      assertEquals('I', x.get(GRB.CharAttr.VType));
      assertEquals(5, x.get(GRB.DoubleAttr.UB));
      assertEquals("z", x.get(GRB.StringAttr.VarName));
      // Changing x's bounds leaves y untouched.
      assertEquals(1, y.get(GRB.DoubleAttr.UB));

      assertTrue(x.sameAs(x));
      assertFalse(x.sameAs(y));
      // The new model's first variable also has column 0, so the false result shows that the
      // column alone doesn't decide sameAs.
      assertFalse(x.sameAs(new GRBModel().addVar(0, 10, 2, 'C', "x")));
    }

    @Test
    void constraintAttributes() throws GRBException {
      GRBModel model = new GRBModel();
      GRBVar x = model.addVar(0, 1, 0, 'C', "x");
      GRBVar y = model.addVar(0, 1, 0, 'C', "y");
      GRBQuadExpr q = new GRBQuadExpr();
      q.addTerm(1, x, y);
      q.addTerm(2, x);
      q.addConstant(3);
      // A first constraint at index 0 puts c at index 1, checking that each handle reads its own
      // entry.
      model.addQConstr(q, '=', 1, "other");
      GRBQConstr c = model.addQConstr(q, '<', 10, "c");
      assertEquals('<', c.get(GRB.CharAttr.QCSense));
      // addQConstr moved the constant 3 to the right side: 10 - 3 = 7.
      assertEquals(7, c.get(GRB.DoubleAttr.QCRHS));
      assertEquals("c", c.get(GRB.StringAttr.QCName));
      c.set(GRB.CharAttr.QCSense, '>');
      c.set(GRB.DoubleAttr.QCRHS, 4);
      c.set(GRB.StringAttr.QCName, "d");
      assertEquals('>', c.get(GRB.CharAttr.QCSense));
      assertEquals(4, c.get(GRB.DoubleAttr.QCRHS));
      assertEquals("d", c.get(GRB.StringAttr.QCName));

      GRBSOS s = model.addSOS(new GRBVar[] {x, y}, new double[] {1, 2}, 1);
      // addSOS never writes IISSOS, so it reads 0.
      assertEquals(0, s.get(GRB.IntAttr.IISSOS));
    }

    @Test
    void attributesOfAnotherKind() throws GRBException {
      GRBModel model = new GRBModel();
      GRBVar x = model.addVar(0, 1, 0, 'C', "x");
      GRBQConstr c = model.addQConstr(new GRBQuadExpr(), '<', 1, "c");
      GRBSOS s = model.addSOS(new GRBVar[] {x}, new double[] {1}, 1);
      // QCSense belongs to quadratic constraints, so a variable handle rejects it, with a message
      // naming the handle's kind.
      GRBException e = assertThrows(GRBException.class,
        () -> x.get(GRB.CharAttr.QCSense));
      assertEquals("Not variable attribute", e.getMessage());
      assertNotEquals(0, e.getErrorCode());
      e = assertThrows(GRBException.class,
        () -> x.set(GRB.StringAttr.QCName, "n"));
      assertEquals("Not variable attribute", e.getMessage());
      e = assertThrows(GRBException.class, () -> c.get(GRB.DoubleAttr.LB));
      assertEquals("Not QConstr attribute", e.getMessage());
      e = assertThrows(GRBException.class,
        () -> s.get(GRB.IntAttr.BranchPriority));
      assertEquals("Not SOS attribute", e.getMessage());
    }

    @Test
    void expressionValues() throws GRBException {
      GRBModel model = new GRBModel();
      GRBVar x = model.addVar(0, 10, 0, 'C', "x");
      GRBVar y = model.addVar(0, 10, 0, 'C', "y");
      x.set(GRB.DoubleAttr.X, 2);
      y.set(GRB.DoubleAttr.X, 3);
      GRBLinExpr le = new GRBLinExpr();
      le.addTerms(new double[] {4, 5}, new GRBVar[] {x, y});
      le.addConstant(1);
      // With x = 2 and y = 3: 4·2 + 5·3 + 1 = 24.
      assertEquals(24, le.getValue());
      GRBQuadExpr q = new GRBQuadExpr(le);
      q.addTerm(2, x, y);
      q.addTerm(1, y, y);
      // The quadratic terms add 2·2·3 + 3·3 = 21 to the copied linear part's 24.
      assertEquals(45, q.getValue());
    }
}
