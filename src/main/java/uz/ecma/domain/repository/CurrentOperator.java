package uz.ecma.domain.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

import uz.ecma.domain.models.Operator;

/**
 * The operator selected on the main screen, shared by every screen.
 */
@Singleton
public class CurrentOperator {
    private Operator operator;

    @Inject
    public CurrentOperator() {
    }

    public Operator getOperator() {
        return operator;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }
}
