#!/usr/bin/env python3
"""Recomputes build/not-compiling.txt: the source files (src/main/java and stubs/) that do not
compile yet. It compiles with Maven, puts each file that has an error on the list, and repeats
until the rest compiles. Run from the project's root:  python3 build/not_compiling.py
(add --keep to start from the current list instead of from an empty one: quicker, but then a
listed file that would compile now stays listed)."""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
LIST = "build/not-compiling.txt"
ERR = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?\.(?:java|kt))(?::\[|:\d)")


def source_of(path):
    rel = os.path.relpath(path, os.path.join(root, "target/src"))
    if rel.startswith(".."):
        rel = os.path.relpath(path, root)
        return rel if os.path.exists(rel) else None
    for top in ("src/main/java", "stubs"):
        if os.path.exists(os.path.join(top, rel)):
            return os.path.join(top, rel)
    return None


def write(listed):
    with open(LIST, "w", encoding="utf-8") as f:
        f.write("# Source files that do not compile yet; the build leaves them out.\n")
        f.write("# Recompute with: python3 build/not_compiling.py\n")
        for p in sorted(listed):
            f.write(p + "\n")


listed = set()
if "--keep" in sys.argv and os.path.exists(LIST):
    listed = {l.strip() for l in open(LIST, encoding="utf-8") if l.strip() and not l.startswith("#")}
# the pieces of a split class can't compile under their own file names
for dirpath, _, files in os.walk("src/main/java"):
    for f in files:
        if re.search(r"\.\d+\.(java|kt)$", f):
            listed.add(os.path.join(dirpath, f))
round_ = 0
while True:
    round_ += 1
    write(listed)
    out = subprocess.run(["mvn", "-B", "compile"], capture_output=True, text=True).stdout
    bad = set()
    for line in out.splitlines():
        m = ERR.match(line)
        if m:
            src = source_of(m.group(1))
            if src:
                bad.add(src)
    new = bad - listed
    print(f"round {round_}: {len(new)} more files with errors, {len(listed | bad)} listed", flush=True)
    if "BUILD SUCCESS" in out:
        break
    if not new:
        sys.stderr.write(out[-5000:])
        sys.exit("the build fails, but on no source file: see the output above")
    listed |= new
write(listed)
total = sum(1 for top in ("src/main/java", "stubs") for _, _, fs in os.walk(top)
            for f in fs if f.endswith((".java", ".kt")))
print(f"{len(listed)} of {total} source files do not compile yet")
